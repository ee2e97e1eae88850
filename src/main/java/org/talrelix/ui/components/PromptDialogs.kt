/*
 * Two objects give callers that reach these functions through the PromptDialogsKt and
 * AuthBannerDialogKt names a route to the top-level composables.
 */
package org.talrelix.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.talrelix.service.AuthBanner
import org.talrelix.service.PromptRequest

/** What compiled code reaches as PromptDialogsKt.X. */
object PromptDialogsKt {
    /**
     * Forwards every argument unchanged.
     */
    fun BiometricPromptHandler(request: PromptRequest.BiometricPrompt, onResponse: (Any?) -> Unit, composer: Composer, changed: Int) =
        org.talrelix.ui.components.BiometricPromptHandler(request, onResponse, composer, changed)
}

/** What compiled code reaches as AuthBannerDialogKt.X. */
object AuthBannerDialogKt {
    /**
     * Only banner and onDismiss reach the dialog; modifier, composer and changed are dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    fun AuthBannerDialogContent(banner: AuthBanner, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        AuthBannerDialog(banner, onDismiss)
}
