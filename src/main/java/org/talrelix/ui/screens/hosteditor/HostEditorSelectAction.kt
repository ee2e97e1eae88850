package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.MutableState

internal class HostEditorSelectAction(
    private val function: Function1<Long?, Unit>,
    private val value: Long,
    private val state: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Passes the stored value, which is never null, and then closes the menu.
     */
    override fun invoke() {
        function.invoke(value)
        state.value = false
    }
}
