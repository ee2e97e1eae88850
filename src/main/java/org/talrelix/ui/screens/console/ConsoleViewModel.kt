package org.talrelix.ui.screens.console

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.talrelix.service.TerminalBridge
import org.talrelix.service.TerminalManager
import org.talrelix.terminal.ProgressState

data class ConsoleUiState(
    val isLoading: Boolean = true,
    val bridges: List<TerminalBridge> = emptyList(),
    val currentBridgeIndex: Int = 0,
    val progressState: ProgressState? = null,
    val progressValue: Int = 0,
)

/** The auto-hide timer of the console's top bar. */
class ConsoleScreenAutoHideJobRef(var job: Job? = null)

enum class OverlayState { NONE, DISCONNECTED }

/** The console of the sessions that [manager] holds; [hostId]'s session is opened and shown first. */
class ConsoleViewModel(private val manager: TerminalManager, hostId: Long) : ViewModel() {
    private val selectedId = MutableStateFlow(hostId)

    val uiState: StateFlow<ConsoleUiState> = combine(manager.bridges, selectedId) { bridges, selected ->
        val index = bridges.indexOfFirst { it.host.id == selected }
        ConsoleUiState(isLoading = index < 0, bridges = bridges, currentBridgeIndex = index.coerceAtLeast(0))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ConsoleUiState())

    init {
        selectSession(hostId)
        viewModelScope.launch(Dispatchers.IO) {
            manager.hostRepository.getHost(hostId)?.let { manager.openConnection(it) }
        }
    }

    /** Shows [hostId]'s session; its output is then seen. */
    fun selectSession(hostId: Long) {
        selectedId.value = hostId
        manager.notifier.clearNotice(manager.context, hostId.toString())
    }

    /** Ends [bridge]'s session and forgets it, shows another open session, then [then]. */
    fun requestDisconnect(bridge: TerminalBridge, then: () -> Unit) {
        manager.closeBridge(bridge)
        manager.bridges.value.firstOrNull()?.let { selectSession(it.host.id) }
        then()
    }
}
