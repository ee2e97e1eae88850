package org.talrelix.ui.screens.eula

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/** Composable singletons picked by [id]: 27 is the empty host list's add-button label. */
class EulaScreenLambda2(private val id: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id) {
            27 -> Text(stringResource(R.string.add_host))
            else -> error("EulaScreenLambda2($id) belongs to a screen that is not in the app yet")
        }
    }
}
