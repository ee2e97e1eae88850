/*
 * Lets the user rename a stored key and change or remove its password. The view model loads the
 * key once by id into a state flow. The screen collects that flow and sends each edit back through
 * update. Its save action calls save with the navigate-back callback, so the screen closes only
 * after a successful store. save checks the nickname and password fields, re-encodes the private
 * key when a password field is filled, writes the error (or null) into the state and stores the
 * key through the repository.
 */
package org.talrelix.ui.screens.pubkeyeditor

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talrelix.R
import org.talrelix.data.PubkeyRepository
import org.talrelix.data.entity.Pubkey
import org.talrelix.util.PubkeyUtils
import org.talrelix.ui.screens.pubkeyeditor.`ComposableSingletons$PubkeyEditorScreenKt` as Texts

data class PubkeyEditorUiState(
    val pubkey: Pubkey? = null,
    val nickname: String = "",
    val oldPassword: String = "",
    val newPassword: String = "",
    val repeat: String = "",
    /** Why the save was refused (a string resource). */
    val error: Int? = null,
)

class PubkeyEditorViewModel(private val repository: PubkeyRepository, private val pubkeyId: Long) : ViewModel() {
    /**
     * Starts with pubkey null, so the screen shows only its top bar until the init load finishes.
     * An id the repository does not find leaves it that way.
     */
    val uiState = MutableStateFlow(PubkeyEditorUiState())

    init {
        viewModelScope.launch {
            // An unknown id stops here with pubkey still null, and save then returns without doing
            // anything.
            val pubkey = repository.getById(pubkeyId) ?: return@launch
            // Only the nickname is seeded from the stored key; the three password fields start
            // empty.
            uiState.update { it.copy(pubkey = pubkey, nickname = pubkey.nickname) }
        }
    }

    /**
     * Applies change to the current state through MutableStateFlow.update; every text field on the
     * screen edits the state this way.
     */
    fun update(change: PubkeyEditorUiState.() -> PubkeyEditorUiState) = uiState.update(change)

    /**
     * Renames the key and, when a password field is filled, changes its password: an encrypted key
     * needs its old password, and the new one (blank: no password) must match its repeat. A taken
     * nickname, a wrong old password or a differing repeat is refused with [PubkeyEditorUiState.error].
     */
    fun save(onSaved: () -> Unit) {
        // The state is read before the coroutine starts, so typing done while the checks run is
        // not part of this save.
        val state = uiState.value
        // No loaded key yet: nothing is stored and onSaved is never called.
        val pubkey = state.pubkey ?: return
        viewModelScope.launch {
            val nickname = state.nickname.trim()
            // The first failing check wins. For example, a blank nickname reports
            // pubkey_nickname_empty even when the passwords also differ. nicknameExists receives
            // the key's own id along with the trimmed name.
            var error = when {
                nickname.isEmpty() -> R.string.pubkey_nickname_empty
                repository.nicknameExists(nickname, pubkey.id) -> R.string.pubkey_nickname_exists
                // This compares the raw fields, so two blank fields pass. A mismatch is reported
                // before the old password is ever tried.
                state.newPassword != state.repeat -> R.string.pubkey_passwords_differ
                else -> null
            }
            var saved = pubkey.copy(nickname = nickname)
            // With both the old and new password fields empty, the save is a rename only and the
            // stored private key is kept as it is.
            if (error == null && (state.oldPassword.isNotEmpty() || state.newPassword.isNotEmpty())) {
                val pair = withContext(Dispatchers.Default) {
                    // The old password is passed only for an encrypted key; for a plain key null
                    // is passed and anything typed as old password is ignored. Decoding runs on
                    // Dispatchers.Default, and any exception becomes a null pair.
                    runCatching { PubkeyUtils.decodePrivate(pubkey.privateKey, state.oldPassword.takeIf { pubkey.encrypted }) }.getOrNull()
                }
                if (pair == null) {
                    error = R.string.pubkey_wrong_password
                } else {
                    // Re-encodes with the new nickname and new password. An empty new password
                    // sets encrypted to false. For example, old "a" with new and repeat blank
                    // decodes with "a" and stores the key as not encrypted.
                    saved = saved.copy(privateKey = PubkeyUtils.encodePrivate(pair, nickname, state.newPassword), encrypted = state.newPassword.isNotEmpty())
                }
            }
            // The error is written even when it is null, which clears a refusal left by an earlier
            // save.
            uiState.update { it.copy(error = error) }
            if (error != null) return@launch
            // onSaved runs only after repository.save returns.
            repository.save(saved)
            onSaved()
        }
    }
}

/** Edits a key's nickname and password; its type is shown, not edited. */
fun PubkeyEditorScreen(viewModel: PubkeyEditorViewModel, onNavigateBack: () -> Unit) {
    val uiState = viewModel.uiState.collectAsState().value
    val pubkey = uiState.pubkey
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.pubkey_editor_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.button_navigate_up))
                    }
                },
                actions = { TextButton(onClick = { viewModel.save(onNavigateBack) }) { Text(stringResource(R.string.hosteditor_save)) } },
            )
        },
    ) {
        // Until the key is loaded the body stays empty. The save action is still shown, but save
        // returns early.
        if (pubkey == null) return@Scaffold
        Column {
            OutlinedTextField(
                value = uiState.nickname,
                onValueChange = { viewModel.update { copy(nickname = it) } },
                label = Texts.`lambda$1910979356`,
                supportingText = if (uiState.error == R.string.pubkey_nickname_exists) Texts.`lambda$147347784` else null,
                isError = uiState.error == R.string.pubkey_nickname_exists,
            )
            // The key type is shown read-only and disabled; it never enters the editable state.
            OutlinedTextField(value = pubkey.type, onValueChange = {}, readOnly = true, enabled = false, label = Texts.`_lambda$_106564525`)
            Texts.`lambda$988261908`(currentComposer, 0)
            // The old password field appears only for an encrypted key, matching save, which
            // ignores that field otherwise.
            if (pubkey.encrypted) {
                OutlinedTextField(value = uiState.oldPassword, onValueChange = { viewModel.update { copy(oldPassword = it) } }, label = Texts.`lambda$1519268983`)
            }
            OutlinedTextField(value = uiState.newPassword, onValueChange = { viewModel.update { copy(newPassword = it) } }, label = Texts.`lambda$989614049`)
            OutlinedTextField(value = uiState.repeat, onValueChange = { viewModel.update { copy(repeat = it) } }, label = Texts.`lambda$2083088341`)
            // The taken-nickname error shows under the nickname field; every other error shows as
            // a line below the form.
            if (uiState.error != null && uiState.error != R.string.pubkey_nickname_exists) Text(stringResource(uiState.error))
        }
    }
}
