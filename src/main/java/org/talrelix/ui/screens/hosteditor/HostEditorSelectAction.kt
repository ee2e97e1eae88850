/*
 * Click action that passes its fixed Long to onSelect, then closes the menu by setting expanded to
 * false.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.MutableState

internal class HostEditorSelectAction(
    private val onSelect: Function1<Long?, Unit>,
    private val value: Long,
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        onSelect.invoke(value)
        expanded.value = false
    }
}
