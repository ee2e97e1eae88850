/*
 * Merges the host table with the terminal manager's connected and unread id sets into one
 * HostListUiState, and passes row actions on to the repository or the manager. Database writes are
 * launched in viewModelScope; disconnects call the manager directly.
 */
package org.talrelix.ui.screens.hostlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.Host
import org.talrelix.service.TerminalManager

/** Hosts from the database; loading until the first read is back. */
class HostListViewModel(private val repository: HostRepository, private val manager: TerminalManager) : ViewModel() {
    /**
     * Started eagerly, so the state is live from creation; isLoading stays true until all three
     * flows have emitted once. Unread entries are added after connected ones, so an id in both
     * sets maps to UNREAD_OUTPUT.
     */
    val uiState: StateFlow<HostListUiState> =
        combine(repository.observeHosts(), manager.connectedHostIds, manager.unreadHostIds) { hosts, connected, unread ->
            val states = connected.associateWith { ConnectionState.CONNECTED } + unread.associateWith { ConnectionState.UNREAD_OUTPUT }
            HostListUiState(hosts = hosts, isLoading = false, connectionStates = states)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, HostListUiState())

    /** Stores a copy of [host] named "<nickname> (copy)", or "(copy 2)", "(copy 3)"... when taken. */
    fun duplicateHost(host: Host) {
        // Names come from the current list snapshot. With "web" and "web (copy)" taken, the loop
        // tries "web (copy 2)" next.
        val taken = uiState.value.hosts.map { it.nickname }.toSet()
        var nickname = "${host.nickname} (copy)"
        var n = 2
        while (nickname in taken) nickname = "${host.nickname} (copy ${n++})"
        viewModelScope.launch { repository.saveHost(host.copy(id = 0, nickname = nickname)) }
    }

    fun deleteHost(host: Host) {
        viewModelScope.launch { repository.deleteHost(host) }
    }

    fun forgetHostKeys(host: Host) {
        viewModelScope.launch { repository.forgetHostKeys(host.id) }
    }

    fun disconnect(host: Host) {
        // When the manager has no bridge for the host, nothing happens.
        manager.findBridge(host.id)?.let(manager::closeBridge)
    }

    fun disconnectAll() = manager.disconnectAll()
}
