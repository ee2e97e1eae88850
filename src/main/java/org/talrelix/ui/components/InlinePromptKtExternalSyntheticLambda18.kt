/*
 * Builds no-argument callbacks from a function and a MutableState, chosen by kind. Kinds 0, 4 and
 * any other kind pass the state's String? value. Kinds 1 and 2 pass null and then set the state to
 * false. Kind 3 passes the hostId of a HostEditorUiState.
 */
package org.talrelix.ui.components

import androidx.compose.runtime.MutableState
import org.talrelix.ui.screens.hosteditor.HostEditorUiState

/* synthetic */ class InlinePromptKtExternalSyntheticLambda18(
    function: Function1<Any?, Any?>,
    state: MutableState<Any?>,
    kind: Byte
) : Function0<Any?> {
    val kind: Byte = kind
    val function: Function1<Any?, Any?> = function
    val state: MutableState<Any?> = state

    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                // The state is read when the callback runs, not when it is built, so the function
                // always receives the current value.
                function.invoke(state.value as String?)
                return Unit
            }
            1 -> {
                function.invoke(null)
                state.value = false
                return Unit
            }
            2 -> {
                function.invoke(null)
                state.value = false
                return Unit
            }
            3 -> {
                // The state must hold a HostEditorUiState here, otherwise the cast throws
                // ClassCastException.
                function.invoke((state.value as HostEditorUiState).hostId)
                return Unit
            }
            4 -> {
                function.invoke(state.value as String?)
                return Unit
            }
            else -> {
                function.invoke(state.value as String?)
                return Unit
            }
        }
    }
}
