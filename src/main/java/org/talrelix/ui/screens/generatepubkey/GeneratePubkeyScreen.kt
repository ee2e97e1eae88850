/*
 * Generates a key pair from a form and a touch pad. GeneratePubkeyScreen shows the form from
 * GeneratePubkeyViewModel's state. start validates the form and, if it passes, sets touches to 0,
 * which opens the entropy dialog. Each pad touch feeds timing bytes into a SHA-256 digest. The
 * tenth touch marks the state as generating, seeds a SecureRandom with the digest, generates the
 * pair off the main thread, saves it and calls onDone, which here navigates back. Cancel closes
 * the dialog by setting touches back to null.
 */
package org.talrelix.ui.screens.generatepubkey

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talrelix.R
import org.talrelix.data.PubkeyRepository
import org.talrelix.ui.screens.hosteditor.DropdownFieldContent
import org.talrelix.ui.screens.pubkeylist.PubkeyListViewModel
import org.talrelix.util.PubkeyUtils
import org.talrelix.ui.screens.generatepubkey.`ComposableSingletons$EntropyDialogKt` as EntropyTexts
import org.talrelix.ui.screens.generatepubkey.`ComposableSingletons$GeneratePubkeyScreenKt` as Texts

/**
 * Defaults to ED25519 at 256 bits; a null error means no message is shown, and a null touches
 * means the dialog is closed.
 */
data class GeneratePubkeyUiState(
    val type: String = PubkeyUtils.TYPE_ED25519,
    val bits: Int = 256,
    val nickname: String = "",
    val password: String = "",
    val repeat: String = "",
    /** Why the nickname or the passwords were refused (a string resource). */
    val error: Int? = null,
    /** Touches gathered so far while the entropy dialog is open; null while it is closed. */
    val touches: Int? = null,
    val generating: Boolean = false,
)

class GeneratePubkeyViewModel(private val repository: PubkeyRepository) : ViewModel() {
    val uiState = MutableStateFlow(GeneratePubkeyUiState())
    /**
     * Accumulates the timing bytes of every touch. digest() at generation returns the hash and
     * resets it.
     */
    private val entropy = MessageDigest.getInstance("SHA-256")

    /**
     * Applies change through MutableStateFlow.update, which retries on concurrent writes, so
     * change may run more than once and should only build a copy.
     */
    fun update(change: GeneratePubkeyUiState.() -> GeneratePubkeyUiState) = uiState.update(change)

    /** Opens the entropy dialog, unless the nickname is blank or taken or the passwords differ. */
    fun start() {
        viewModelScope.launch {
            val state = uiState.value
            // The checks run in order and the first failure wins: a blank nickname beats a taken
            // one, which beats differing passwords. The taken-name lookup uses the trimmed
            // nickname, the same form that is saved.
            val error = when {
                state.nickname.isBlank() -> R.string.pubkey_nickname_empty
                repository.nicknameExists(state.nickname.trim(), null) -> R.string.pubkey_nickname_exists
                state.password != state.repeat -> R.string.pubkey_passwords_differ
                else -> null
            }
            // An error leaves touches null, so the dialog stays closed; success clears the error
            // and opens the dialog at 0 touches.
            uiState.update { it.copy(error = error, touches = if (error == null) 0 else null) }
        }
    }

    /** One touch on the pad: its time goes into the entropy; the last one generates the key. */
    fun touch(onDone: () -> Unit) {
        val state = uiState.value
        // Touches are ignored while the dialog is closed or once generation has started.
        if (state.touches == null || state.generating) return
        // Each touch adds 16 bytes: nanoTime and currentTimeMillis, 8 bytes each.
        entropy.update(ByteBuffer.allocate(16).putLong(System.nanoTime()).putLong(System.currentTimeMillis()).array())
        val touches = state.touches + 1
        // The touch that reaches ENTROPY_TOUCHES sets generating in the same update, so the pad is
        // replaced and later touches return early. With 9 touches recorded, this touch makes 10
        // and starts generation.
        uiState.update { it.copy(touches = touches, generating = touches >= ENTROPY_TOUCHES) }
        if (touches < ENTROPY_TOUCHES) return
        viewModelScope.launch {
            // Type, bits, nickname and password come from the state read before this touch's
            // update, which changes none of them.
            val pair = withContext(Dispatchers.Default) {
                // setSeed adds to the generator's own seed, it does not replace it.
                val random = SecureRandom().apply { setSeed(entropy.digest()) }
                PubkeyUtils.generate(state.type, state.bits, random)
            }
            // onDone runs only after save returns, and cancel() does not stop this coroutine.
            repository.save(PubkeyListViewModel.pubkeyOf(pair, state.nickname.trim(), state.password))
            onDone()
        }
    }

    /**
     * Only closes the dialog; the digest keeps the bytes already fed, and they count toward the
     * next attempt.
     */
    fun cancel() = uiState.update { it.copy(touches = null) }

    companion object {
        /**
         * Touches needed before a key is generated. The pad shows touches * 100 / 10 with integer
         * division, so 3 touches read 30%.
         */
        const val ENTROPY_TOUCHES = 10
    }
}

/** Generates a key: type, size, nickname and password, then the entropy dialog; done goes back. */
fun GeneratePubkeyScreen(viewModel: GeneratePubkeyViewModel, onNavigateBack: () -> Unit) {
    val uiState = viewModel.uiState.collectAsState().value
    Scaffold(
        topBar = {
            TopAppBar(
                title = Texts.`lambda$2022534426`,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = Texts.`_lambda$_2030516102`) },
            )
        },
    ) {
        Column {
            Texts.`lambda$1738921581`(currentComposer, 0)
            val typeExpanded = remember { mutableStateOf(false) }
            // Picking a type resets bits to the first size PubkeyUtils.SIZES lists for it, so the
            // size is one the new type offers.
            ExposedDropdownMenuBox(typeExpanded.value, { typeExpanded.value = it }, Modifier.testTag("keytype"),
                DropdownFieldContent(uiState.type, typeExpanded, { type: String ->
                    viewModel.update { copy(type = type, bits = PubkeyUtils.SIZES.getValue(type).first()) }
                }, PubkeyUtils.SIZES.keys.toList()))
            Texts.`_lambda$_1965049319`(currentComposer, 0)
            val sizeExpanded = remember { mutableStateOf(false) }
            // Sizes are offered as strings and parsed back with toInt; only the current type's
            // sizes are listed.
            ExposedDropdownMenuBox(sizeExpanded.value, { sizeExpanded.value = it }, Modifier.testTag("keysize"),
                DropdownFieldContent(uiState.bits.toString(), sizeExpanded, { bits: String -> viewModel.update { copy(bits = bits.toInt()) } },
                    PubkeyUtils.SIZES.getValue(uiState.type).map { it.toString() }))
            OutlinedTextField(value = uiState.nickname, onValueChange = { viewModel.update { copy(nickname = it) } }, label = Texts.`_lambda$_1283169692`)
            OutlinedTextField(value = uiState.password, onValueChange = { viewModel.update { copy(password = it) } }, label = Texts.`lambda$1818520375`)
            OutlinedTextField(value = uiState.repeat, onValueChange = { viewModel.update { copy(repeat = it) } }, label = Texts.`_lambda$_1175016243`)
            if (uiState.error != null) Text(stringResource(uiState.error))
            TextButton(onClick = { viewModel.start() }, content = Texts.`lambda$1046805379`)
        }
    }
    // The entropy dialog is composed only while touches is non-null; returning here leaves just
    // the form.
    val touches = uiState.touches ?: return
    AlertDialog(
        onDismissRequest = { viewModel.cancel() },
        title = EntropyTexts.`_lambda$_53276707`,
        text = {
            Column {
                EntropyTexts.`lambda$1875655519`(currentComposer, 0)
                // While generating, the pad is replaced by these two pieces, so no further touch
                // can be made.
                if (uiState.generating) {
                    EntropyTexts.`lambda$1306963243`(currentComposer, 0)
                    EntropyTexts.`_lambda$_1370563603`(currentComposer, 0)
                } else {
                    // onNavigateBack is passed as onDone, so the screen closes once the key has
                    // been saved.
                    Card(onClick = { viewModel.touch(onNavigateBack) }, modifier = Modifier.testTag("entropy_pad")) {
                        EntropyTexts.`lambda$246876847`(currentComposer, 0)
                        EntropyTexts.`_lambda$_490379551`(currentComposer, 0)
                        Text("${touches * 100 / GeneratePubkeyViewModel.ENTROPY_TOUCHES}%")
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { viewModel.cancel() }, content = EntropyTexts.`_lambda$_1673397086`) },
    )
}
