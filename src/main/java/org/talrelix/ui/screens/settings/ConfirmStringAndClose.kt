/*
 * Adapts a confirm callback into a string handler that first forwards the entered value and then
 * sets the dialog's visibility state to false, in that order for every kind.
 */
package org.talrelix.ui.screens.settings

import androidx.compose.runtime.MutableState

/** Passes the entered string on and hides the dialog. */
class ConfirmStringAndClose(
    val onConfirm: (String) -> Unit,
    val dialogVisible: MutableState<Boolean>,
    val kind: Byte,
) : (String) -> Unit {

    override fun invoke(value: String) {
        when (kind.toInt()) {
            0 -> {
                onConfirm(value)
                dialogVisible.value = false
            }
            else -> {
                onConfirm(value)
                dialogVisible.value = false
            }
        }
    }
}
