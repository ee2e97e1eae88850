package org.talrelix.ui.screens.eula

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/**
 * Composable singletons picked by [id]: 8 is the generate screen's button, 23 and 24 are host editor
 * section headings, 27 is the empty host list's add-button label.
 */
class `ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id.toInt()) {
            8 -> Text(stringResource(R.string.pubkey_generate))
            23 -> Text(stringResource(R.string.hosteditor_section_auth))
            24 -> Text(stringResource(R.string.hosteditor_section_options))
            27 -> Text(stringResource(R.string.add_host))
            else -> error("EulaScreenLambda2($id) belongs to a screen that is not in the app yet")
        }
    }
}

/** The host editor's name for the class above. */
@Suppress("FunctionName")
fun EulaScreenLambda(id: Byte) = EulaScreenLambda2(id)

typealias EulaScreenLambda2 = `ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2`

/**
 * Composable singletons picked by [id]: 27-29 are the entropy dialog's pad icon, its "generating"
 * text and its progress indicator. The other ids belong to screens that are not in the app yet.
 */
class `ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id.toInt()) {
            27 -> Icon(Icons.Default.TouchApp, contentDescription = null)
            28 -> Text(stringResource(R.string.entropy_generating))
            29 -> CircularProgressIndicator()
            else -> error("EulaScreenKt lambda 0 ($id) belongs to a screen that is not in the app yet")
        }
    }
}
