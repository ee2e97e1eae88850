/*
 * Keeps an editable list of automation actions for one host, whose id comes from saved state.
 * Loading and a host-existence check start in parallel on creation. Every edit goes through
 * change, which renumbers positions and mirrors the list into saved state as a draft. save writes
 * the current actions, clears the draft and records them as the saved baseline.
 */
package org.talrelix.ui.screens.automation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talrelix.R
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.AutomationAction
import org.talrelix.di.CoroutineDispatchers

class AutomationEditorViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: HostRepository,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {
    private val hostId: Long = checkNotNull(savedStateHandle["hostId"])
    var initialized = false
    private val mutableState = MutableStateFlow(
        AutomationEditorState(
            editing = savedStateHandle.get<String>(EDITING)?.let {
                // The editing entry is written as a one-item encoded list, so single() expects
                // exactly one decoded action.
                AutomationDraftCodec.decode(it).single()
            },
        ),
    )
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch { load() }
        viewModelScope.launch { checkHost() }
    }

    private suspend fun load(): Unit = withContext(dispatchers.io) {
        val saved = repository.getAutomation(hostId).orEmpty()
        // An unsaved draft kept across process death takes precedence over the stored actions
        val recovered = savedStateHandle.get<String>(DRAFT)?.let(AutomationDraftCodec::decode)
        // When a draft exists, actions shows the draft while savedActions keeps the repository
        // copy, so the two can differ.
        val actions = recovered ?: saved
        mutableState.update {
            it.copy(
                actions = actions,
                savedActions = saved,
                loading = false,
            )
        }
    }

    private suspend fun checkHost(): Unit = withContext(dispatchers.io) {
        val host = repository.getHost(hostId)
        mutableState.update { it.copy(hostExists = host != null) }
    }

    fun edit(action: AutomationAction) {
        savedStateHandle[EDITING] = AutomationDraftCodec.encode(listOf(action))
        mutableState.update { it.copy(editing = action) }
    }

    fun dismissEdit() {
        savedStateHandle.remove<String>(EDITING)
        mutableState.update { it.copy(editing = null) }
    }

    fun change(actions: List<AutomationAction>) {
        // Edits are dropped while a save runs, so actions cannot drift from the snapshot being
        // written.
        if (mutableState.value.saving) return
        // Positions always follow the order of the list
        val updated = actions.mapIndexed { index, action -> action.copy(position = index) }
        savedStateHandle[DRAFT] = AutomationDraftCodec.encode(updated)
        mutableState.update { it.copy(actions = updated, message = null) }
    }

    fun move(id: String, destinationIndex: Int) {
        val actions = state.value.actions.toMutableList()
        val source = actions.indexOfFirst { it.id == id }
        // Example: with three actions, moving the first to index 2 reinserts it last and change
        // renumbers positions 0, 1, 2; unknown ids, out-of-range indices and no-op moves return
        // early.
        if (source < 0 || destinationIndex !in actions.indices || source == destinationIndex) return
        actions.add(destinationIndex, actions.removeAt(source))
        change(actions)
    }

    suspend fun save(): Boolean {
        val snapshot = mutableState.value
        // Saving is refused while loading, while another save runs or when the host is missing.
        if (snapshot.saving || snapshot.loading || !snapshot.hostExists) return false
        mutableState.update { it.copy(saving = true, message = null) }
        return try {
            withContext(dispatchers.io) { repository.saveAutomation(hostId, snapshot.actions) }
            savedStateHandle.remove<String>(DRAFT)
            mutableState.update { it.copy(saving = false, savedActions = snapshot.actions) }
            true
        } catch (error: CancellationException) {
            mutableState.update { it.copy(saving = false) }
            throw error
        } catch (_: Exception) {
            mutableState.update { it.copy(saving = false, message = R.string.automation_save_failed) }
            false
        }
    }

    /**
     * Keys for the draft list and the action being edited in the SavedStateHandle.
     */
    private companion object {
        const val DRAFT = "draft"
        const val EDITING = "editing"
    }
}
