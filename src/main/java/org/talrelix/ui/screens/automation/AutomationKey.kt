/*
 * Pairs a key code with an optional label resource and argument, and builds its display name.
 */
package org.talrelix.ui.screens.automation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal data class AutomationKey(
    val label: Int?,
    val key: Int,
    val argument: String? = null,
) {
    @Composable
    fun displayName(): String = when {
        // With no label, the argument is shown as is and must not be null.
        label == null -> requireNotNull(argument)
        argument == null -> stringResource(label)
        else -> stringResource(label, argument)
    }
}
