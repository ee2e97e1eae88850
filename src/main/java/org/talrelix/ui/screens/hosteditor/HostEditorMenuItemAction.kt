package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.MutableState

internal class HostEditorMenuItemAction(
    private val function: Function1<String, Unit>,
    private val s: String,
    private val state: MutableState<Boolean>,
    private val classId: Byte,
) : Function0<Unit> {
    /**
     * Both branches pass s and then close the menu, so classId does not change the outcome.
     */
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                function.invoke(s)
                state.value = false
            }

            else -> {
                function.invoke(s)
                state.value = false
            }
        }
    }
}
