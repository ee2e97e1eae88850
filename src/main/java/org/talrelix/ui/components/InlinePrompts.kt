package org.talrelix.ui.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.service.PromptRequest
import org.talrelix.ui.theme.terminalColors

// The console's inline prompts, over the terminal. The composer arguments are those of the
// compiled callers; the composition is ambient.

@Suppress("UNUSED_PARAMETER")
fun BooleanPromptContent(instructions: String?, message: String, onYes: () -> Unit, onNo: () -> Unit, composer: Composer, changed: Int) {
    Column {
        instructions?.let { Text(it, color = terminalColors.overlayTextSecondary) }
        Text(message, color = terminalColors.overlayText)
        Row {
            TextButton(onNo, content = InlinePromptKtExternalSyntheticLambda12(terminalColors, 0))
            TextButton(onYes) { Text(stringResource(R.string.button_yes), color = terminalColors.overlayText) }
        }
    }
}

fun StringPromptContent(
    changed: Int, composer: Composer, instructions: String?, hint: String?, onCancel: () -> Any?, onSubmit: (String) -> Any?, isPassword: Boolean,
) = InlinePromptKt.StringPromptContent(changed, composer, instructions, hint, onCancel, onSubmit, isPassword)

object InlinePromptKt {
    /** A text answer. Fields draw nothing here, so [isPassword] (masking) changes nothing. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StringPromptContent(
        changed: Int, composer: Composer, instructions: String?, hint: String?, onCancel: () -> Any?, onSubmit: (String) -> Any?, isPassword: Boolean,
    ) {
        val text = remember { mutableStateOf("") }
        Column {
            instructions?.let { Text(it, color = terminalColors.overlayText) }
            OutlinedTextField(text.value, { text.value = it }, label = hint?.let { { Text(it) } }, singleLine = true)
            Row {
                TextButton({ onCancel() }) { Text(stringResource(R.string.delete_neg), color = terminalColors.overlayText) }
                TextButton({ onSubmit(text.value) }) { Text(stringResource(R.string.button_ok), color = terminalColors.overlayText) }
            }
        }
    }
}

@Suppress("UNUSED_PARAMETER")
fun HostKeyFingerprintPromptContent(request: PromptRequest.HostKeyFingerprintPrompt, onAccept: () -> Unit, onReject: () -> Unit, composer: Composer, changed: Int) {
    val context = LocalContext.current
    Column {
        Text(stringResource(R.string.host_key_prompt, request.hostname), color = terminalColors.overlayText)
        Text(request.keyType, color = terminalColors.overlayTextSecondary)
        Row {
            Text(request.fingerprint, color = terminalColors.overlayText)
            IconButton({
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(request.hostname, request.fingerprint))
            }, content = InlinePromptLambda9(terminalColors, 0))
        }
        Row {
            TextButton(onReject) { Text(stringResource(R.string.button_reject), color = terminalColors.overlayText) }
            TextButton(onAccept) { Text(stringResource(R.string.button_accept), color = terminalColors.overlayText) }
        }
    }
}

/** A biometric prompt's answer. No biometric hardware here: a prompt is cancelled at once, so the caller falls back. */
class BiometricPromptState(private val onResponse: (Any?) -> Unit) {
    private var answered = false

    fun cancel() {
        if (!answered) {
            answered = true
            onResponse(null)
        }
    }
}

/** Cancels a prompt still open when it leaves the composition. */
class `BiometricPromptHelperKt$rememberBiometricPromptState$lambda$2$0$$inlined$onDispose$1`(private val state: BiometricPromptState) :
    DisposableEffectResult {
    override fun dispose() = state.cancel()
}

@Suppress("UNUSED_PARAMETER")
fun BiometricPromptHandler(request: PromptRequest.BiometricPrompt, onResponse: (Any?) -> Unit, composer: Composer, changed: Int) {
    val state = remember(request) { BiometricPromptState(onResponse) }
    DisposableEffect(state) {
        state.cancel()
        InlinePromptLambda5(state, 1).invoke(this) as DisposableEffectResult
    }
}

/** A preset's label in a dropdown item. */
class InlinePromptLambda26(private val label: String, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(label)
        return Unit
    }
}

/** A keyboard toggle, under the name the dropdown anchor's handler casts it to. */
class TerminalKeyboardLambda24(toggle: () -> Unit) : () -> Unit by toggle

/** The focusable dialog's effect: focus to its content. */
class `FocusableAlertDialogKt$FocusableAlertDialog$1$1$1`(private val requester: FocusRequester, continuation: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        requester.requestFocus()
        return Unit
    }
}

/** A repeating key leaves the composition: it is no longer pressed, so the repeat stops. */
class `TerminalKeyboardKt$RepeatableKeyButton$lambda$7$0$$inlined$onDispose$1`(private val pressed: MutableState<Any?>) : DisposableEffectResult {
    override fun dispose() {
        pressed.value = false
    }
}

// The names that compiled callers give the merged lambda classes.
typealias InlinePromptLambda3 = InlinePromptKtExternalSyntheticLambda3
typealias InlinePromptLambda5 = InlinePromptKtExternalSyntheticLambda5
typealias InlinePromptLambda9 = InlinePromptKtExternalSyntheticLambda9
typealias InlinePromptLambda18 = InlinePromptKtExternalSyntheticLambda18
typealias `InlinePromptKt$$ExternalSyntheticLambda24` = InlinePromptKtExternalSyntheticLambda24
typealias `InlinePromptKt$$ExternalSyntheticLambda1` = InlinePromptLambda1

/** The preset menu's item click, whose menu flag arrives as MutableState<*>. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun InlinePromptLambda27(index: Int, selected: ParcelableSnapshotMutableIntState, expanded: MutableState<*>) =
    InlinePromptKtExternalSyntheticLambda27(index, selected, expanded as MutableState<Any?>)
