package org.talrelix.ui.screens.eula

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/**
 * Composable singletons picked by [id]: 23 and 24 are host editor section headings, 27 is the empty
 * host list's add-button label.
 */
class EulaScreenLambda2(private val id: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id) {
            23 -> Text(stringResource(R.string.hosteditor_section_auth))
            24 -> Text(stringResource(R.string.hosteditor_section_options))
            27 -> Text(stringResource(R.string.add_host))
            else -> error("EulaScreenLambda2($id) belongs to a screen that is not in the app yet")
        }
    }
}

/** The host editor's name for the class above. */
@Suppress("FunctionName")
fun EulaScreenLambda(id: Byte) = EulaScreenLambda2(id.toInt())
