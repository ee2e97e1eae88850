/*
 * Lists, deletes and edits the port forwards stored for one host. PortForwardListViewModel turns
 * the DAO's per-host stream into a list state. The list screen collects that state, bumps a
 * refresh counter each time it enters composition, and keeps the forward awaiting delete
 * confirmation in local state. PortForwardEditorViewModel loads an existing forward into
 * PortForwardEditorUiState when given an id, takes field edits through update, and on save checks
 * the typed text, writes the forward and calls back only after the write, so the editor screen
 * leaves only on success.
 */
package org.talrelix.ui.screens.portforwardlist

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.talrelix.data.dao.PortForwardDao
import org.talrelix.data.entity.PortForward
import org.talrelix.ui.components.InlinePromptLambda1
import org.talrelix.ui.screens.help.HelpScreenContentLambda
import org.talrelix.ui.screens.hosteditor.DropdownFieldContent
import org.talrelix.ui.screens.portforwardlist.`ComposableSingletons$PortForwardEditorScreenKt` as EditorTexts
import org.talrelix.ui.screens.portforwardlist.`ComposableSingletons$PortForwardListScreenKt` as Texts

/**
 * isLoading starts true and is cleared by the first list the DAO emits, so an empty list can be
 * told apart from one still loading.
 */
data class PortForwardListUiState(val isLoading: Boolean = true, val portForwards: List<PortForward> = emptyList())

@OptIn(ExperimentalCoroutinesApi::class)
class PortForwardListViewModel(private val dao: PortForwardDao, hostId: Long) : ViewModel() {
    /** Bumped when the screen comes back, so the list is read again. */
    @Suppress("PropertyName")
    val _refreshTrigger = MutableStateFlow(0)

    /**
     * flatMapLatest drops the previous observeForHost subscription whenever the trigger changes
     * and starts a new one, so a refresh reads the table again. Each emission becomes a state with
     * isLoading false. Eagerly starts collecting when the view model is built, so the list may
     * already be loaded when the screen first collects.
     */
    val uiState: StateFlow<PortForwardListUiState> = _refreshTrigger.flatMapLatest { dao.observeForHost(hostId) }
        .map { PortForwardListUiState(false, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PortForwardListUiState())

    /**
     * Incrementing gives a new value on every call; MutableStateFlow ignores a value equal to the
     * current one, so setting a constant would never reach flatMapLatest.
     */
    fun refresh() = _refreshTrigger.update { it + 1 }

    fun delete(forward: PortForward) {
        // The delete runs in viewModelScope, so it is not cancelled when the dialog closes. No
        // state changes here; the list changes only when the observed flow emits again.
        viewModelScope.launch { dao.deleteById(forward.id) }
    }
}

/** The host's forwards: a card each with edit and delete (after confirming), and the add button. */
fun PortForwardListScreen(viewModel: PortForwardListViewModel, onNavigateBack: () -> Unit, onEdit: (Long?) -> Unit) {
    // Reading the collected value ties this composition to the flow, so every new state recomposes
    // the screen.
    val uiState = viewModel.uiState.collectAsState().value
    // The forward awaiting delete confirmation; null means no dialog is shown.
    val deleting = remember { mutableStateOf<PortForward?>(null) }
    // Keyed on Unit, the effect runs once each time the screen enters composition, for example on
    // coming back from the editor, so refresh fires then; onDispose has nothing to undo.
    DisposableEffect(Unit) {
        viewModel.refresh()
        onDispose {}
    }
    // The cast assumes these callbacks are handed PortForward values; the same lambda is passed
    // for two of them.
    val edit: (Any?) -> Unit = { onEdit((it as PortForward).id) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = Texts.`lambda$1263014685`,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = Texts.`_lambda$_522336643`) },
            )
        },
        floatingActionButton = { FloatingActionButton(onClick = { onEdit(null) }, content = Texts.`_lambda$_179504858`) },
        content = HelpScreenContentLambda(uiState, edit, edit, { forward: Any? -> deleting.value = forward as PortForward }, { _: Any? -> }, 2),
    )
    // While a forward is pending, the dialog shows its nickname. Confirm deletes it and clears the
    // state; dismiss, or a tap outside the dialog, only clears it.
    deleting.value?.let { forward ->
        AlertDialog(
            onDismissRequest = { deleting.value = null },
            title = Texts.`_lambda$_1785627128`,
            text = { Text(forward.nickname) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.delete(forward)
                    deleting.value = null
                }, content = Texts.`_lambda$_464226061`)
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }, content = Texts.`lambda$898869514`) },
        )
    }
}

/**
 * A null id means a new forward: the entity is built with id 0 and inserted, otherwise the row
 * with this id is updated.
 */
class PortForwardEditorViewModel(private val dao: PortForwardDao, private val hostId: Long, private val id: Long?) : ViewModel() {
    val uiState = MutableStateFlow(PortForwardEditorUiState())

    /**
     * The read is asynchronous, so the form shows defaults until it finishes, then the whole state
     * is replaced. A missing row leaves the defaults.
     */
    init {
        if (id != null) {
            viewModelScope.launch {
                val f = dao.getById(id) ?: return@launch
                // The destination is rebuilt as one "host:port" string, e.g. host example.org and
                // port 80 give "example.org:80"; a dynamic forward has none, so the field stays
                // empty. The source address is stored as the enum's name and read back with
                // valueOf.
                uiState.value = PortForwardEditorUiState(
                    f.nickname, f.type, SourceAddressOption.valueOf(f.sourceAddress), f.sourcePort.toString(),
                    if (f.type == PortForward.TYPE_DYNAMIC) "" else "${f.destHost}:${f.destPort}",
                )
            }
        }
    }

    /**
     * MutableStateFlow.update applies the change atomically, retrying if the state changed in
     * between; the screen's fields each pass a copy with one property changed.
     */
    fun update(change: PortForwardEditorUiState.() -> PortForwardEditorUiState) = uiState.update(change)

    /**
     * Stores the forward and calls [onSaved]. A blank nickname, a source port outside 1-65535, or
     * (but for a dynamic forward) a destination that is not host:port with such a port is marked on
     * its field and nothing is stored.
     */
    fun save(onSaved: () -> Unit) {
        val state = uiState.value
        // Trims, parses and keeps only 1..65535: " 22 " gives 22, while "0", "70000" and "abc"
        // give null.
        fun port(text: String) = text.trim().toIntOrNull()?.takeIf { it in 1..65535 }
        val sourcePort = port(state.sourcePort)
        // The split is at the last colon, so the host may contain colons: "::1:8080" gives host
        // "::1" and port 8080. With no colon the host is the empty default, so "8080" alone gives
        // an empty host and a destination error.
        val destHost = state.destination.substringBeforeLast(':', "").trim()
        val destPort = port(state.destination.substringAfterLast(':'))
        val needsDestination = state.type != PortForward.TYPE_DYNAMIC
        // All three flags are computed together, so every bad field is marked at once and fields
        // fixed since a refused save lose their old flags.
        val checked = state.copy(
            nicknameError = state.nickname.isBlank(),
            sourcePortError = sourcePort == null,
            destinationError = needsDestination && (destHost.isEmpty() || destPort == null),
        )
        // The checked state is published before the early return, so a refused save still shows
        // its errors.
        uiState.value = checked
        // Testing sourcePort itself rather than sourcePortError lets the compiler treat sourcePort
        // as a non-null Int below.
        if (checked.nicknameError || sourcePort == null || checked.destinationError) return
        // destPort!! holds because, when a destination is needed, passing the check means destPort
        // is not null. Dynamic forwards store an empty host and port 0.
        val forward = PortForward(
            id ?: 0, hostId, state.nickname.trim(), state.type, state.sourceAddressOption.name, sourcePort,
            if (needsDestination) destHost else "", if (needsDestination) destPort!! else 0,
        )
        // onSaved runs only after the insert or update returns, so the caller navigates away only
        // once the forward is stored.
        viewModelScope.launch {
            if (id == null) dao.insert(forward) else dao.update(forward)
            onSaved()
        }
    }
}

/**
 * The order in which the type dropdown offers the types.
 */
private val TYPES = listOf(PortForward.TYPE_LOCAL, PortForward.TYPE_REMOTE, PortForward.TYPE_DYNAMIC)

/** Adds or edits a forward; a save that goes through goes back. */
fun PortForwardEditorScreen(viewModel: PortForwardEditorViewModel, onNavigateBack: () -> Unit) {
    // Collected so that edits and the error flags set by save recompose the form.
    val uiState = viewModel.uiState.collectAsState().value
    Scaffold(
        topBar = {
            TopAppBar(
                title = EditorTexts.`_lambda$_753717786`,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = EditorTexts.`_lambda$_157423108`) },
                actions = { TextButton(onClick = { viewModel.save(onNavigateBack) }, content = EditorTexts.`_lambda$_346690299`) },
            )
        },
    ) {
        Column {
            OutlinedTextField(
                value = uiState.nickname,
                onValueChange = { viewModel.update { copy(nickname = it) } },
                label = EditorTexts.`lambda$1196297340`,
                supportingText = EditorTexts.`_lambda$_1823686948`.takeIf { uiState.nicknameError },
                isError = uiState.nicknameError,
            )
            EditorTexts.`_lambda$_1717275600`(currentComposer, 0)
            val typeExpanded = remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(typeExpanded.value, { typeExpanded.value = it }, Modifier.testTag("type"),
                DropdownFieldContent(uiState.type, typeExpanded, { type: String -> viewModel.update { copy(type = type) } }, TYPES))
            // Remote forwards hide the source address choice; the state keeps its value and save
            // stores it anyway.
            if (uiState.type != PortForward.TYPE_REMOTE) {
                // The menu state is typed Any? to match the callback it is handed to; == true
                // reads it as a Boolean, so any other value counts as closed.
                val sourceExpanded = remember { mutableStateOf<Any?>(false) }
                ExposedDropdownMenuBox(sourceExpanded.value == true, { sourceExpanded.value = it }, Modifier.testTag("source_address"),
                    InlinePromptLambda1(uiState, { option: Any? -> viewModel.update { copy(sourceAddressOption = option as SourceAddressOption) } }, sourceExpanded, 6))
            }
            OutlinedTextField(
                value = uiState.sourcePort,
                onValueChange = { viewModel.update { copy(sourcePort = it) } },
                label = EditorTexts.`lambda$1702801630`,
                supportingText = EditorTexts.`_lambda$_1673545605`.takeIf { uiState.sourcePortError },
                isError = uiState.sourcePortError,
            )
            // Dynamic forwards show a text instead of the destination field; the typed destination
            // stays in state, but save ignores it.
            if (uiState.type == PortForward.TYPE_DYNAMIC) {
                EditorTexts.`lambda$884906269`(currentComposer, 0)
            } else {
                OutlinedTextField(
                    value = uiState.destination,
                    onValueChange = { viewModel.update { copy(destination = it) } },
                    label = EditorTexts.`lambda$2014192701`,
                    supportingText = EditorTexts.`_lambda$_1810478900`.takeIf { uiState.destinationError },
                    isError = uiState.destinationError,
                )
            }
        }
    }
}

