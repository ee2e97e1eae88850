package org.talrelix.ui.screens.pubkeylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.security.KeyPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talrelix.R
import org.talrelix.data.PubkeyRepository
import org.talrelix.data.entity.Pubkey
import org.talrelix.util.PubkeyUtils

data class PubkeyListUiState(
    val pubkeys: List<Pubkey> = emptyList(),
    /** The ids of the keys that are loaded (unlocked) while the app runs. */
    val loadedIds: Set<Long> = emptySet(),
    val isLoading: Boolean = true,
)

/** A key read from a file or the clipboard, waiting for its nickname (and passwords when [encrypted]). */
data class PendingImport(val text: String, val encrypted: Boolean, val nickname: String)

class PubkeyListViewModel(private val repository: PubkeyRepository) : ViewModel() {
    val uiState: StateFlow<PubkeyListUiState> =
        combine(repository.observeAll(), PubkeyRepository.loadedIds) { keys, loaded -> PubkeyListUiState(keys, loaded, false) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PubkeyListUiState())

    val pendingImport = MutableStateFlow<PendingImport?>(null)

    /** Why the open dialog's input was refused (a string resource), or why an import failed. */
    val error = MutableStateFlow<Int?>(null)

    /** Reads a key from [text]: one that holds no key sets [error], else the import dialog opens. */
    fun startImport(text: String, nickname: String) {
        error.value = null
        viewModelScope.launch {
            val encrypted = withContext(Dispatchers.Default) { runCatching { PubkeyUtils.needsPassword(text) }.getOrNull() }
            if (encrypted == null) error.value = R.string.pubkey_import_invalid else pendingImport.value = PendingImport(text, encrypted, nickname)
        }
    }

    /**
     * Stores the pending key as [nickname], encrypted with [newPassword] unless it is blank. An
     * encrypted key needs its [password]; a taken nickname, a wrong password or a [repeat] that
     * differs from [newPassword] sets [error] and stores nothing.
     */
    fun confirmImport(nickname: String, password: String = "", newPassword: String = "", repeat: String = "") {
        val pending = pendingImport.value ?: return
        viewModelScope.launch {
            error.value = when {
                nickname.isBlank() -> R.string.pubkey_nickname_empty
                repository.nicknameExists(nickname.trim(), null) -> R.string.pubkey_nickname_exists
                newPassword != repeat -> R.string.pubkey_passwords_differ
                else -> null
            }
            if (error.value != null) return@launch
            val pair = withContext(Dispatchers.Default) {
                runCatching { PubkeyUtils.decodePrivate(pending.text, password.takeIf { pending.encrypted }) }.getOrNull()
            }
            if (pair == null) {
                error.value = R.string.pubkey_wrong_password
                return@launch
            }
            repository.save(pubkeyOf(pair, nickname.trim(), newPassword))
            pendingImport.value = null
        }
    }

    fun cancelImport() {
        pendingImport.value = null
        error.value = null
    }

    /** Loads [pubkey] with [password], then runs [then]; a wrong password sets [error]. */
    fun unlock(pubkey: Pubkey, password: String, then: () -> Unit) {
        viewModelScope.launch {
            val pair = withContext(Dispatchers.Default) { runCatching { PubkeyUtils.decodePrivate(pubkey.privateKey, password) }.getOrNull() }
            error.value = if (pair == null) R.string.pubkey_wrong_password else null
            if (pair != null) {
                PubkeyRepository.load(pubkey.id, pair)
                then()
            }
        }
    }

    /** The key pair of [pubkey] if it can be had without a password: loaded, or not encrypted. */
    fun keyPairOf(pubkey: Pubkey): KeyPair? =
        PubkeyRepository.loadedKeys[pubkey.id] ?: if (pubkey.encrypted) null else PubkeyUtils.decodePrivate(pubkey.privateKey, null)

    fun delete(pubkey: Pubkey) {
        viewModelScope.launch { repository.delete(pubkey) }
    }

    companion object {
        /** A key to store: [pair] under [nickname], encrypted with [password] unless it is blank. */
        fun pubkeyOf(pair: KeyPair, nickname: String, password: String) = Pubkey(
            nickname = nickname,
            type = PubkeyUtils.typeOf(pair),
            publicKey = PubkeyUtils.authorizedKeysLine(pair, nickname),
            privateKey = PubkeyUtils.encodePrivate(pair, nickname, password),
            encrypted = password.isNotEmpty(),
        )
    }
}
