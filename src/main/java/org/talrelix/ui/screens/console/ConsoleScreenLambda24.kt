package org.talrelix.ui.screens.console

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.ui.theme.TerminalColors

/** The disconnected overlay's close button label. */
@Suppress("FunctionName")
fun ConsoleScreenLambda24(colors: TerminalColors): @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.close), color = colors.overlayText)
}
