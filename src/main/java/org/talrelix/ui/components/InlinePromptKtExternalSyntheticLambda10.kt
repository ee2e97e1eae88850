/*
 * Turns a MutableState into a one-argument callback chosen by kind. Kinds 0 to 3 write the
 * argument into the state, after casting it to Boolean or String. Any other kind returns a dispose
 * result that holds the state.
 */
package org.talrelix.ui.components

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/* synthetic */ class InlinePromptKtExternalSyntheticLambda10(
    state: MutableState<Any?>,
    kind: Byte
) : Function1<Any?, Any?> {
    val kind: Byte = kind
    val state: MutableState<Any?> = state

    override fun invoke(o: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                state.value = o as Boolean
                return Unit
            }
            1 -> {
                state.value = o as String
                return Unit
            }
            2 -> {
                state.value = o as String
                return Unit
            }
            3 -> {
                state.value = o as Boolean
                return Unit
            }
            else -> {
                // The cast only checks that the argument is a DisposableEffectScope, and the scope
                // is not used afterward.
                o as DisposableEffectScope
                return `TerminalKeyboardKt$RepeatableKeyButton$lambda$7$0$$inlined$onDispose$1`(state)
            }
        }
    }
}
