/*
 * Holds the arguments needed to compose one of two composables with the composer passed to invoke.
 * Kind 0 calls InlinePromptKt.StringPromptContent, and kind 1 calls
 * PubkeyListScreenKt.NicknameConfirmationDialog. Both receive the same instructions, hint,
 * onCancel, onSubmit and isPassword. Each constructor fixes its own kind.
 */
package org.talrelix.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import org.talrelix.ui.screens.pubkeylist.PubkeyListScreenKt

/* synthetic */ class InlinePromptKtExternalSyntheticLambda19 : Function2<Any?, Any?, Any?> {
    val kind: Byte
    /**
     * instructions and hint are passed through unchanged and may be null.
     */
    val instructions: String?
    val hint: String?
    val isPassword: Boolean
    val onSubmit: Function1<Any?, Any?>
    val onCancel: Function0<Any?>

    constructor(
        instructions: String?,
        hint: String?,
        isPassword: Boolean,
        onSubmit: Function1<Any?, Any?>,
        onCancel: Function0<Any?>,
        changed: Int
    ) {
        // With kind fixed at 0, objects built by this constructor always reach
        // StringPromptContent.
        kind = 0
        this.instructions = instructions
        this.hint = hint
        this.isPassword = isPassword
        this.onSubmit = onSubmit
        this.onCancel = onCancel
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val composer = o as Composer
                // The received Int is only cast. The flags passed on come from
                // updateChangedFlags(1) instead.
                o1 as Int
                InlinePromptKt.StringPromptContent(Updater.updateChangedFlags(1), composer, instructions, hint,
                    onCancel, onSubmit, isPassword)
                return Unit
            }
            else -> {
                val composer = o as Composer
                o1 as Int
                // Kind 1 passes the same argument list in the same order as kind 0, so both
                // targets must accept the values in this order.
                PubkeyListScreenKt.NicknameConfirmationDialog(Updater.updateChangedFlags(1), composer, instructions,
                    hint, onCancel, onSubmit, isPassword)
                return Unit
            }
        }
    }

    /**
     * This constructor takes isPassword before the hint, the reverse of the first constructor's
     * order, and fixes kind to 1.
     */
    constructor(
        instructions: String?,
        isPassword: Boolean,
        hint: String?,
        onCancel: Function0<Any?>,
        onSubmit: Function1<Any?, Any?>,
        changed: Int
    ) {
        kind = 1
        this.instructions = instructions
        this.isPassword = isPassword
        this.hint = hint
        this.onCancel = onCancel
        this.onSubmit = onSubmit
    }
}
