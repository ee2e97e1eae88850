package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.MutableState

internal class HostEditorMenuItemAction(
    private val onSelect: Function1<String, Unit>,
    private val value: String,
    private val expanded: MutableState<Boolean>,
    private val classId: Byte,
) : Function0<Unit> {
    /**
     * Both branches pass value and then close the menu, so classId does not change the outcome.
     */
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                onSelect.invoke(value)
                expanded.value = false
            }

            else -> {
                onSelect.invoke(value)
                expanded.value = false
            }
        }
    }
}
