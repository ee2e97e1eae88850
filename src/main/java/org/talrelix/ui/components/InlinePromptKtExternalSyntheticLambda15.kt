/*
 * Joins a one-argument function with a MutableState. Kind 0 ignores its KeyboardActionRunner
 * argument and passes the state's current String? to the function. Any other kind passes its
 * String argument.
 */
package org.talrelix.ui.components

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.runtime.MutableState

/* synthetic */ class InlinePromptKtExternalSyntheticLambda15(
    function: Function1<Any?, Any?>,
    state: MutableState<Any?>,
    kind: Byte
) : Function1<Any?, Any?> {
    val kind: Byte = kind
    val function: Function1<Any?, Any?> = function
    val state: MutableState<Any?> = state

    override fun invoke(o: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                o as KeyboardActionRunner
                function.invoke(state.value as String?)
                return Unit
            }
            else -> {
                val text = o as String
                // The state is set to false only when the function returns true, and a non-Boolean
                // result throws ClassCastException.
                if (function.invoke(text) as Boolean) {
                    state.value = false
                }
                return Unit
            }
        }
    }
}
