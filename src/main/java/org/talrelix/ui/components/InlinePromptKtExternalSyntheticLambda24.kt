/*
 * Wraps a target in a no-argument callback chosen by kind. Kinds 0 to 3 and 5 set a MutableState
 * to false. Kind 4 flips a Boolean MutableState. Any other kind treats the target as a Function0
 * and calls it.
 */
package org.talrelix.ui.components

import androidx.compose.runtime.MutableState

/* synthetic */ class InlinePromptKtExternalSyntheticLambda24(
    target: Any,
    kind: Byte
) : Function0<Any?> {
    val kind: Byte = kind
    /**
     * The target's required type depends on kind, and a mismatch throws ClassCastException when
     * invoked.
     */
    val target: Any = target

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                (target as MutableState<Any?>).value = false
                return Unit
            }
            1 -> {
                (target as MutableState<Any?>).value = false
                return Unit
            }
            2 -> {
                (target as MutableState<Any?>).value = false
                return Unit
            }
            3 -> {
                (target as MutableState<Any?>).value = false
                return Unit
            }
            4 -> {
                val state = target as MutableState<Any?>
                // The state is read and then written, so false becomes true and true becomes
                // false. A non-Boolean value throws ClassCastException.
                state.value = !(state.value as Boolean)
                return Unit
            }
            5 -> {
                (target as MutableState<Any?>).value = false
                return Unit
            }
            else -> {
                (target as Function0<Any?>).invoke()
                return Unit
            }
        }
    }
}
