/*
 * Builds one-argument callbacks over a single target chosen by kind. Kind 0 wraps its String
 * argument in PromptResponse.StringResponse and hands it to a response function. Kind 1 returns a
 * dispose result holding a BiometricPromptState. Any other kind sets a live region and a content
 * description on a semantics receiver.
 */
package org.talrelix.ui.components

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import org.talrelix.service.PromptResponse

/* synthetic */ class InlinePromptKtExternalSyntheticLambda5(
    target: Any,
    kind: Byte
) : Function1<Any?, Any?> {
    val kind: Byte = kind
    /**
     * Each kind casts the target to its own type: a function, a BiometricPromptState or a String.
     */
    val target: Any = target

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val onResponse = target as Function1<Any?, Any?>
                val text = o as String
                onResponse.invoke(PromptResponse.StringResponse(text))
                return Unit
            }
            1 -> {
                val state = target as BiometricPromptState
                o as DisposableEffectScope
                return `BiometricPromptHelperKt$rememberBiometricPromptState$lambda$2$0$$inlined$onDispose$1`(state)
            }
            else -> {
                val description = target as String
                val receiver = o as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(receiver, 0)
                // The description is the captured target string, so it is fixed when the callback
                // is built, not when semantics are applied.
                SemanticsPropertiesKt.setContentDescription(receiver, description)
                return Unit
            }
        }
    }
}
