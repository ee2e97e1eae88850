/*
 * Backs the host editor. All fields except the nickname sit in one HostEditorUiState flow; the
 * nickname is a Compose state that its field writes directly. When the view model is given a host
 * id, it reads that host once and copies its values into the fields. Three collectors keep the
 * lists of other hosts, profiles and keys current for the view model's lifetime. The screen edits
 * fields through update, and save checks a snapshot, publishes the error flags, and only if every
 * check passes writes the host before calling back.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.talrelix.data.HostRepository
import org.talrelix.data.dao.ProfileDao
import org.talrelix.data.dao.PubkeyDao
import org.talrelix.data.entity.Host
import org.talrelix.data.entity.Profile
import org.talrelix.data.entity.Pubkey
import org.talrelix.util.HostConstants

/** The editor's fields (the nickname is the view model's [HostEditorViewModel.nickname]). */
data class HostEditorUiState(
    /** The host being edited; null for a new one. */
    val hostId: Long? = null,
    val protocol: String = "ssh",
    val username: String = "",
    val hostname: String = "",
    val port: String = "22",
    val pubkeyId: Long = HostConstants.PUBKEYID_ANY,
    val color: String? = null,
    val profileId: Long? = null,
    val jumpHostId: Long? = null,
    val compression: Boolean = false,
    /** The hosts this one may connect through: all but itself. */
    val hosts: List<Host> = emptyList(),
    val profiles: List<Profile> = emptyList(),
    val pubkeys: List<Pubkey> = emptyList(),
    /** Set by a refused save: the fields that keep it from going through. */
    val nicknameError: Boolean = false,
    val hostnameError: Boolean = false,
    val portError: Boolean = false,
)

class HostEditorViewModel(
    private val repository: HostRepository,
    profileDao: ProfileDao,
    pubkeyDao: PubkeyDao,
    private val hostId: Long?,
) : ViewModel() {
    /** The nickname field writes this state itself (HostEditorFieldContent). */
    val nickname: MutableState<String> = mutableStateOf("")

    /**
     * Only the id is set at first, so a new host shows the defaults (ssh, port 22, any key) until
     * the load below replaces them for an existing one.
     */
    private val _uiState = MutableStateFlow(HostEditorUiState(hostId = hostId))
    val uiState: StateFlow<HostEditorUiState> = _uiState.asStateFlow()

    init {
        // If the repository finds no host for the id, the fields keep their defaults.
        if (hostId != null) {
            viewModelScope.launch {
                val host = repository.getHost(hostId) ?: return@launch
                nickname.value = host.nickname
                // update applies the copy against the current value, so a host, profile or key
                // list collected at the same moment is kept.
                _uiState.update {
                    it.copy(
                        protocol = host.protocol, username = host.username, hostname = host.hostname,
                        port = host.port.toString(), pubkeyId = host.pubkeyId, color = host.color,
                        profileId = host.profileId, jumpHostId = host.jumpHostId, compression = host.compression,
                    )
                }
            }
        }
        // The edited host is dropped so it cannot be chosen as its own jump host; for a new host
        // hostId is null and every host passes the filter.
        viewModelScope.launch {
            repository.observeHosts().collect { hosts -> _uiState.update { it.copy(hosts = hosts.filter { h -> h.id != hostId }) } }
        }
        viewModelScope.launch {
            profileDao.observeAll().collect { profiles -> _uiState.update { it.copy(profiles = profiles) } }
        }
        viewModelScope.launch {
            pubkeyDao.observeAll().collect { pubkeys -> _uiState.update { it.copy(pubkeys = pubkeys) } }
        }
    }

    /**
     * Callers pass a transform such as update { copy(port = "2222") }; MutableStateFlow.update may
     * run it again if another writer changed the value in between, so it should have no side
     * effects.
     */
    fun update(change: HostEditorUiState.() -> HostEditorUiState) = _uiState.update(change)

    /**
     * Stores the host (a new one is inserted, an existing one updated), then calls [onSaved]. A blank
     * nickname or hostname, or a port outside 1-65535, marks its field and stores nothing.
     */
    fun save(onSaved: () -> Unit) {
        val state = _uiState.value
        // A port that is blank, not a number or out of range becomes null: " 2222 " gives 2222,
        // while "0" or "70000" give null.
        val port = state.port.trim().toIntOrNull()?.takeIf { it in 1..65535 }
        val checked = state.copy(
            nicknameError = nickname.value.isBlank(),
            hostnameError = state.hostname.isBlank(),
            portError = port == null,
        )
        // The flags are published before the check, so a save that goes through also clears the
        // errors left by an earlier refused one.
        _uiState.value = checked
        if (checked.nicknameError || checked.hostnameError || port == null) return
        // A new host gets id 0 and an edited one keeps its id; text fields are trimmed, the other
        // values are copied as they are.
        val host = Host(
            id = hostId ?: 0, nickname = nickname.value.trim(), protocol = state.protocol,
            username = state.username.trim(), hostname = state.hostname.trim(), port = port,
            pubkeyId = state.pubkeyId, color = state.color, profileId = state.profileId,
            jumpHostId = state.jumpHostId, compression = state.compression,
        )
        // onSaved runs in the coroutine only after saveHost returns, so the caller leaves the
        // screen once the write is done; if viewModelScope is cancelled first, neither step
        // happens.
        viewModelScope.launch {
            repository.saveHost(host)
            onSaved()
        }
    }
}
