/*
 * Shows the license agreement text on a HelpPage titled with help_eula, whose back action is
 * onNavigateBack.
 */
package org.talrelix.ui.screens.eula

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.ui.screens.help.HelpPage

/** The license agreement's text. */
fun EulaScreen(onNavigateBack: () -> Unit) = HelpPage({ Text(stringResource(R.string.help_eula)) }, onNavigateBack) {
    Text(stringResource(R.string.eula_text))
}
