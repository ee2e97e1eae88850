/*
 * Draws the host list as a scaffold whose top bar, snackbar, add button and body are built from
 * content objects, plus a confirmation dialog for disconnecting every session. Data flows one way:
 * the view model's HostListUiState is read on each composition and handed to HostListTopBarActions
 * and HostListItems, and user actions come back as callbacks into the view model or the navigation
 * lambdas. Menu and dialog visibility lives in remembered MutableState flags that the click
 * handlers set and clear. In shortcut mode the same list is used, but a row click reports the host
 * instead of opening it.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.weight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.talrelix.R
import org.talrelix.data.entity.Host

/**
 * A host's session status; a host missing from the map counts as DISCONNECTED.
 */
enum class ConnectionState { DISCONNECTED, CONNECTED, UNREAD_OUTPUT }

/**
 * isLoading starts true and stays so until HostListViewModel builds its first combined value.
 */
data class HostListUiState(
    val hosts: List<Host> = emptyList(),
    val isLoading: Boolean = true,
    /** Hosts with an open session, by id; the others are disconnected. */
    val connectionStates: Map<Long, ConnectionState> = emptyMap(),
)

/**
 * The host list. [makingShortcut] picks a host for a shortcut instead of connecting: the add
 * button, the top bar's actions and the row menus are hidden, and a click gives the host to
 * [onShortcutSelected] as (id, nickname, uri).
 */
@Suppress("LongParameterList", "UNCHECKED_CAST")
fun HostListScreen(
    onNavigateToConsole: (Any?) -> Unit,
    onNavigateToEditor: (Any?) -> Unit,
    onNavigateToPubkeys: () -> Unit,
    onNavigateToProfiles: () -> Unit,
    onNavigate: (Any?) -> Unit,
    onNavigateToColors: () -> Unit,
    onNavigateToSettings: () -> Unit,
    modifier: Modifier,
    makingShortcut: Boolean,
    onShortcutSelected: (Any?, Any?, Any?) -> Unit,
    viewModel: HostListViewModel,
    composer: Composer,
    changed: Int,
) {
    /**
     * Read on every recomposition, so each new emission redraws the top bar and rows with the
     * latest hosts and states.
     */
    val uiState = viewModel.uiState.collectAsState().value
    /**
     * The flags are MutableState<Any?> holding Booleans; the code tests them with == true, so any
     * other value counts as closed.
     */
    val menuExpanded = remember { mutableStateOf<Any?>(false) }
    val showDisconnectAll = remember { mutableStateOf<Any?>(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    /**
     * Keyed on onNavigate, so these lambdas keep their identity across recompositions and are
     * rebuilt only when the navigation callback changes.
     */
    val onKnownHosts = remember(onNavigate) { { onNavigate(ROUTE_KNOWN_HOSTS) } }
    val onHelp = remember(onNavigate) { { onNavigate(ROUTE_HELP) } }
    Scaffold(
        modifier = modifier,
        topBar = HostListScreenContent(
            makingShortcut,
            menuExpanded,
            onNavigateToPubkeys,
            onNavigateToProfiles,
            onNavigateToColors,
            onNavigateToSettings,
            onKnownHosts,
            onHelp,
            HostListScreenLambda0(showDisconnectAll, 3),
            uiState,
            showDisconnectAll,
        ),
        snackbarHost = SnackbarHostContent(snackbarHostState, 0),
        floatingActionButton = SwitchContent(0, onNavigateToEditor as (Boolean) -> Unit, makingShortcut),
        content = HostListBodyContent(
            uiState,
            onNavigateToConsole,
            makingShortcut,
            { host -> viewModel.duplicateHost(host as Host) },
            onNavigateToEditor,
            { host -> onNavigate("$ROUTE_PORT_FORWARDS/${(host as Host).id}") },
            { host -> viewModel.forgetHostKeys(host as Host) },
            { host -> viewModel.disconnect(host as Host) },
            { host -> viewModel.deleteHost(host as Host) },
            { host -> (host as Host).let { onShortcutSelected(it.id, it.nickname, uriOf(it)) } },
        ),
    )
    /**
     * The confirmation is composed only while its flag is true; confirming clears the flag before
     * calling disconnectAll, so the dialog is gone on the next composition.
     */
    if (showDisconnectAll.value == true) {
        AlertDialog(
            onDismissRequest = HostListScreenLambda0(showDisconnectAll, 0),
            confirmButton = {
                TextButton(onClick = {
                    showDisconnectAll.value = false
                    viewModel.disconnectAll()
                }) { Text(stringResource(R.string.list_host_disconnect)) }
            },
            dismissButton = {
                TextButton(onClick = HostListScreenLambda0(showDisconnectAll, 1)) { Text(stringResource(R.string.delete_neg)) }
            },
            text = { Text(stringResource(R.string.disconnect_all_message)) },
        )
    }
}

/**
 * Routes given to onNavigate; the port forward route gets the host id appended, e.g.
 * "portforwards/42".
 */
const val ROUTE_KNOWN_HOSTS = "knownhosts"
const val ROUTE_HELP = "help"
const val ROUTE_PORT_FORWARDS = "portforwards"

internal fun uriOf(host: Host) = "${host.protocol}://${host.hostname}:${host.port}"

/**
 * The top bar's actions: an overflow menu of the other screens, and disconnect all while a
 * session is open. [menuExpanded] holds the menu, [showDisconnectAll] the confirmation.
 */
@Suppress("LongParameterList", "UNCHECKED_CAST")
class HostListTopBarActions(
    private val makingShortcut: Boolean,
    private val menuExpanded: MutableState<*>,
    private val onPubkeys: () -> Unit,
    private val onProfiles: () -> Unit,
    private val onColors: () -> Unit,
    private val onSettings: () -> Unit,
    private val onKnownHosts: () -> Unit,
    private val onHelp: () -> Unit,
    private val onDisconnectAll: () -> Unit,
    private val uiState: HostListUiState,
    private val showDisconnectAll: MutableState<*>,
) : (RowScope) -> Unit {
    /**
     * Each of the six fixed entries closes the menu before running its action. Disconnect all
     * appears only when some host is CONNECTED. The view model lets UNREAD_OUTPUT replace
     * CONNECTED for the same id, so when every open session has unread output, the entry is
     * absent.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        // In shortcut mode the top bar has no actions at all.
        if (makingShortcut) return
        val expanded = menuExpanded as MutableState<Any?>
        Box {
            IconButton(onClick = HostListScreenLambda0(expanded, 3)) {
                Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.button_more_options))
            }
            DropdownMenu(expanded = expanded.value == true, onDismissRequest = HostListScreenLambda0(expanded, 0)) {
                val items = listOf(
                    R.string.title_pubkey_list to onPubkeys,
                    R.string.title_profiles to onProfiles,
                    R.string.title_colors to onColors,
                    R.string.title_settings to onSettings,
                    R.string.title_known_hosts to onKnownHosts,
                    R.string.title_help to onHelp,
                )
                for ((label, action) in items) {
                    DropdownMenuItem(
                        text = { Text(stringResource(label)) },
                        onClick = {
                            expanded.value = false
                            action()
                        },
                    )
                }
                // Scans the map's values, so the entry shows as soon as any one host maps to
                // CONNECTED.
                if (ConnectionState.CONNECTED in uiState.connectionStates.values) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.list_disconnect_all)) },
                        onClick = {
                            expanded.value = false
                            onDisconnectAll()
                        },
                    )
                }
            }
        }
    }
}

/** One card per host: a click connects, the menu edits, duplicates or removes it. */
@Suppress("LongParameterList")
class HostListItems(
    private val state: HostListUiState,
    private val onHostClick: (Any?) -> Unit,
    private val makingShortcut: Boolean,
    private val onDuplicate: (Any?) -> Unit,
    private val onEdit: (Any?) -> Unit,
    private val onPortForwards: (Any?) -> Unit,
    private val onForgetHostKeys: (Any?) -> Unit,
    private val onDisconnect: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
    private val onShortcut: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * One item per host, keyed by id, so each row's remembered flags stay with their host when the
     * list reorders or changes.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(state.hosts, key = { it.id }) { host -> HostItem(host) }
    }

    @Composable
    private fun HostItem(host: Host) {
        // Four flags per row (menu, forget keys, disconnect, delete); being remembered inside the
        // item, they belong to that host alone.
        val showMenu = remember { mutableStateOf<Any?>(false) }
        val showForgetHostKeys = remember { mutableStateOf<Any?>(false) }
        val showDisconnect = remember { mutableStateOf<Any?>(false) }
        val showDelete = remember { mutableStateOf<Any?>(false) }
        // A host absent from connectionStates counts as DISCONNECTED, which is the usual case for
        // hosts with no session.
        val connectionState = state.connectionStates[host.id] ?: ConnectionState.DISCONNECTED
        // In shortcut mode a click hands the host to onShortcut; otherwise it goes to onHostClick.
        Card(
            onClick = { if (makingShortcut) onShortcut(host) else onHostClick(host) },
            modifier = Modifier.fillMaxWidth().testTag("host_${host.id}"),
        ) {
            Row(modifier = Modifier.padding(16.dp)) {
                Column(modifier = Modifier.weight(1f)) {
                    // Type 1 shows the plain nickname for a disconnected host and type 2 a bold
                    // one otherwise; the second line, type 0, shows the host's uri.
                    HostText(host, if (connectionState == ConnectionState.DISCONNECTED) 1 else 2).invoke()
                    HostText(host, 0).invoke()
                    if (connectionState == ConnectionState.UNREAD_OUTPUT) {
                        Text(stringResource(R.string.host_status_unread_explanation, host.nickname))
                    }
                }
                // The row menu, and with it edit, duplicate and the dialogs' triggers, is left out
                // while making a shortcut.
                if (!makingShortcut) {
                    Box {
                        IconButton(onClick = HostListScreenLambda0(showMenu, 3), modifier = Modifier.testTag("host_${host.id}_menu")) {
                            Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.button_more_options))
                        }
                        DropdownMenu(expanded = showMenu.value == true, onDismissRequest = HostListScreenLambda0(showMenu, 0)) {
                            // onEdit is given the host's id, while duplicate and port forwards are
                            // given the Host itself.
                            HostListScreenLambda17(
                                { onEdit(host.id) },
                                { onDuplicate(host) },
                                { onPortForwards(host) },
                                host,
                                connectionState,
                                showMenu,
                                showForgetHostKeys,
                                showDisconnect,
                                showDelete,
                            ).invoke(this)
                        }
                    }
                }
            }
        }
        // Kind 0 is forget keys, 1 delete and 2 disconnect; each dialog has its own flag and
        // callback and draws nothing while that flag is not true.
        HostDialog(host, showForgetHostKeys, onForgetHostKeys, 0)
        HostDialog(host, showDelete, onDelete, 1)
        HostDialog(host, showDisconnect, onDisconnect, 2)
    }

    @Composable
    private fun HostDialog(host: Host, shown: MutableState<Any?>, onConfirm: (Any?) -> Unit, kind: Int) {
        if (shown.value != true) return
        val dismiss = HostListScreenLambda0(shown, 0)
        // Closes the dialog first, then runs the action with this row's host.
        val confirm = {
            shown.value = false
            onConfirm(host)
        }
        HostListDialogContent(host, confirm, dismiss, 0, kind.toByte()).invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * The title is the bold nickname (HostText type 2), and the body is HostText of the given type
 * with the nickname in its string. The confirm button carries confirmLabel and the cancel button
 * the delete_neg string.
 */
private fun ConfirmHostDialog(host: Host, text: Byte, confirmLabel: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = HostText(host, 2),
        text = HostText(host, text),
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirmLabel)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.delete_neg)) } },
    )
}

/**
 * Body type 3 gives the forget host keys confirmation.
 */
fun ForgetHostKeysDialog(host: Host, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    ConfirmHostDialog(host, 3, R.string.list_host_forget_keys, onConfirm, onDismiss)

/**
 * Body type 4 gives the delete confirmation.
 */
fun HostDeleteDialog(host: Host, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    ConfirmHostDialog(host, 4, R.string.list_host_delete, onConfirm, onDismiss)

/**
 * Type 5 has no case of its own in HostText, so its else branch supplies the disconnect alert.
 */
fun HostDisconnectDialog(host: Host, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    ConfirmHostDialog(host, 5, R.string.list_host_disconnect, onConfirm, onDismiss)
