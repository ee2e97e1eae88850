/*
 * Provides one composable content lambda with two modes, chosen by type. A private constructor
 * takes ten untyped slots, and two public constructors fill them in a fixed order; invoke casts
 * each slot back to the kind that its mode expects. In mode 0 it emits a host's dropdown menu
 * entries, and each entry first clears the shared showMenu flag, then runs a callback or raises a
 * confirmation-dialog flag. In mode 1 it treats its argument as padding and shows either a loading
 * spinner or an optional error line above a lazy list of automation editor rows.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CardColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.talrelix.R
import org.talrelix.data.entity.Host
import org.talrelix.ui.screens.automation.AutomationEditorState
import org.talrelix.ui.screens.automation.AutomationEditorViewModel
import org.talrelix.ui.screens.automation.automationEditorItems
import sh.calvin.reorderable.ReorderableLazyListState

// Host item menu entries (type 0) and the automation editor body (type 1).
class HostListScreenLambda17 private constructor(
    private val type: Byte,
    private val editOrListState: Any?,
    private val duplicateOrViewModel: Any?,
    private val portForwardsOrReorderState: Any?,
    private val hostOrButtonColors: Any?,
    private val connectionOrHaptics: Any?,
    private val menuOrUiState: MutableState<*>,
    private val hostKeysOrDialogState: MutableState<*>,
    private val disconnectOrIconColors: Any?,
    private val deleteOrCardColors: Any?
) : @Composable (Any?) -> Unit {
    // Automation editor body (type = 1)
    constructor(
        uiState: MutableState<*>,
        listState: LazyListState,
        viewModel: AutomationEditorViewModel,
        reorderableState: ReorderableLazyListState,
        buttonColors: ButtonColors,
        hapticFeedback: HapticFeedback,
        iconButtonColors: IconButtonColors,
        cardColors: CardColors,
        dialogState: MutableState<*>
    ) : this(1,
        listState,
        viewModel,
        reorderableState,
        buttonColors,
        hapticFeedback,
        uiState,
        dialogState,
        iconButtonColors,
        cardColors
    )

    // Host item menu entries (type = 0)
    constructor(
        onEdit: () -> Unit,
        onDuplicate: () -> Unit,
        onPortForwards: () -> Unit,
        host: Host,
        connectionState: ConnectionState,
        showMenu: MutableState<*>,
        showForgetHostKeysDialog: MutableState<*>,
        showDisconnectDialog: MutableState<*>,
        showDeleteDialog: MutableState<*>
    ) : this(0,
        onEdit,
        onDuplicate,
        onPortForwards,
        host,
        connectionState,
        showMenu,
        showForgetHostKeysDialog,
        showDisconnectDialog,
        showDeleteDialog
    )

    /**
     * Every slot is Any? so that one class can serve both modes. The generic MutableState casts
     * are unchecked and are not verified at runtime, so a slot filled with the wrong kind fails
     * only at the cast or at first use.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?) {
        // Type 0 is set only by the host-menu constructor and type 1 only by the automation-editor
        // constructor, so the else branch is the automation editor.
        when (type.toInt()) {
            // The scope argument is ignored in this mode.
            0 -> {
                val onEdit = editOrListState as () -> Unit
                val onDuplicate = duplicateOrViewModel as () -> Unit
                val onPortForwards = portForwardsOrReorderState as () -> Unit
                val host = hostOrButtonColors as Host
                val connectionState = connectionOrHaptics as ConnectionState
                // showMenu is the one flag that every entry below clears, so the menu closes
                // whichever entry is picked.
                val showMenu = menuOrUiState as MutableState<Boolean>
                val showForgetHostKeysDialog = hostKeysOrDialogState as MutableState<Boolean>
                val showDisconnectDialog = disconnectOrIconColors as MutableState<Boolean>
                val showDeleteDialog = deleteOrCardColors as MutableState<Boolean>

                // remember(onEdit) keeps one click lambda across recompositions and builds a new
                // one only when a different onEdit instance arrives.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.list_host_edit)) },
                    onClick = remember(onEdit) {
                        {
                            // The flag is cleared before the callback runs, so the menu is reset
                            // even if the callback throws or changes screens.
                            showMenu.value = false
                            onEdit()
                        }
                    },
                    leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) }
                )
                // Same pattern as Edit, keyed on onDuplicate.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.list_host_duplicate)) },
                    onClick = remember(onDuplicate) {
                        {
                            showMenu.value = false
                            onDuplicate()
                        }
                    },
                    leadingIcon = { Icon(Icons.Default.ContentCopy, contentDescription = null) }
                )
                // Same pattern, keyed on onPortForwards.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.list_host_portforwards)) },
                    onClick = remember(onPortForwards) {
                        {
                            showMenu.value = false
                            onPortForwards()
                        }
                    },
                    leadingIcon = { Icon(Icons.Default.SwapHoriz, contentDescription = null) }
                )
                // Host keys only exist for SSH hosts
                if (host.protocol == "ssh") {
                    // This entry is composed only when protocol equals "ssh" exactly; the
                    // comparison is case-sensitive, so "SSH" hides it. Its remember has no key, so
                    // the first lambda built is kept while the entry stays in composition.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.list_host_forget_keys)) },
                        onClick = remember {
                            {
                                // Nothing is forgotten here; it only raises the dialog flag, and
                                // the work waits for whatever reads that flag.
                                showMenu.value = false
                                showForgetHostKeysDialog.value = true
                            }
                        },
                        leadingIcon = { Icon(Icons.Default.Key, contentDescription = null) }
                    )
                }
                // Disconnect is always listed but is enabled only when connectionState equals
                // CONNECTED; in any other state it is greyed out and ignores clicks.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.list_host_disconnect)) },
                    onClick = remember {
                        {
                            showMenu.value = false
                            showDisconnectDialog.value = true
                        }
                    },
                    leadingIcon = { Icon(Icons.Default.LinkOff, contentDescription = null) },
                    enabled = connectionState == ConnectionState.CONNECTED
                )
                // Delete also only raises a confirmation flag and does not delete directly.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.list_host_delete)) },
                    onClick = remember {
                        {
                            showMenu.value = false
                            showDeleteDialog.value = true
                        }
                    },
                    leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) }
                )
            }
            else -> {
                // In this mode the composable argument must be PaddingValues. It is applied to
                // both the loading box and the content column.
                val padding = scope as PaddingValues
                val listState = editOrListState as LazyListState
                val viewModel = duplicateOrViewModel as AutomationEditorViewModel
                val reorderableState = portForwardsOrReorderState as ReorderableLazyListState
                val buttonColors = hostOrButtonColors as ButtonColors
                val hapticFeedback = connectionOrHaptics as HapticFeedback
                val iconButtonColors = disconnectOrIconColors as IconButtonColors
                val cardColors = deleteOrCardColors as CardColors
                // uiState came in as the constructor's first parameter but sits in the seventh
                // slot, so this cast depends on the delegating constructor's argument order
                // staying as it is.
                val uiState = menuOrUiState as MutableState<AutomationEditorState>
                // dialogState keeps its star-projected type and is passed on to
                // automationEditorItems without a cast.
                val dialogState = hostKeysOrDialogState

                // While loading is true, only a centred spinner is shown; the error line and the
                // list are not composed until loading turns false.
                if (uiState.value.loading) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                        // message is used as a string resource id. When it is null, no error row
                        // appears. When it is set, the row sits above the list and pushes it down.
                        val error = uiState.value.message
                        if (error != null) {
                            Text(
                                text = stringResource(error),
                                modifier = Modifier.padding(16.dp),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                        // The list scrolls on listState. Items are 8dp apart, with 16dp side
                        // insets and 88dp of empty space after the last item.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 88.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Arguments go in the order haptics, icon colors, button colors, card
                            // colors, which differs from the constructor's order, so the positions
                            // must follow automationEditorItems' parameter list.
                            automationEditorItems(
                                uiState,
                                reorderableState,
                                viewModel,
                                hapticFeedback,
                                iconButtonColors,
                                buttonColors,
                                cardColors,
                                dialogState
                            )
                        }
                    }
                }
            }
        }
    }
}
