package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/**
 * The console's composable singletons under the name its compiled code gives them: 28 is the ended
 * session's reconnect button label, 29 the console menu's "Close session" entry.
 */
class `ChipKt$$ExternalSyntheticLambda6`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id.toInt()) {
            28 -> Text(stringResource(R.string.console_reconnect))
            else -> Text(stringResource(R.string.console_menu_close_session))
        }
    }
}
