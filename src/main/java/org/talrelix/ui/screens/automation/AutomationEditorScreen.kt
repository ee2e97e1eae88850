/*
 * Shows and edits a host's list of automation actions, driven by AutomationEditorViewModel's state
 * flow. AutomationEditorScreen collects that state and copies it into a remembered MutableState,
 * which the list body (built only once) reads. It opens the type picker while the picker flag is
 * true, and EditDialog while the state holds an action being edited. Choosing a type
 * (AutomationEditorScreenLambda2) closes the picker and passes a fresh action to viewModel.edit.
 * EditDialog's OK writes the draft into the list with viewModel.change, then ends editing with
 * dismissEdit.
 */
package org.talrelix.ui.screens.automation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CardColors
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.launch
import org.talrelix.R
import org.talrelix.data.entity.AutomationAction
import org.talrelix.data.entity.AutomationActionType
import org.talrelix.terminal.TerminalKeys
import org.talrelix.ui.screens.help.HelpScreenLambda0
import org.talrelix.ui.screens.help.HelpScreenLambda17
import org.talrelix.ui.screens.hostlist.HostListScreenLambda17
import sh.calvin.reorderable.ReorderableLazyListState

/** What compiled code reaches as AutomationEditorScreenKt.X. */
object AutomationEditorScreenKt {
    /** The keys a send-key action can send, named as the device names them. */
    internal val automationKeys: List<AutomationKey> = TerminalKeys.byName.map { (name, key) -> AutomationKey(null, key, name) }

    /** The action's summary: the key's name for a send-key action, its text otherwise. */
    fun ActionSummary(action: AutomationAction, keys: List<Any?>, composer: Composer, changed: Int) {
        // A send-key action is summed up by the matching key's display name. Only the
        // AutomationKey entries of keys are searched, and a key code with no match gives an empty
        // summary rather than an error.
        val summary = if (action.type == AutomationActionType.SEND_KEY) {
            keys.filterIsInstance<AutomationKey>().firstOrNull { it.key == action.key }?.displayName().orEmpty()
        } else {
            action.text
        }
        HelpScreenLambda0(summary, action, 4).invoke(composer, 0)
    }

    /** A host's actions: the list (HostListScreenLambda17 kind 1), the type picker, the edit dialog and Save, which goes back. */
    @Suppress("UNCHECKED_CAST")
    fun AutomationEditorScreen(viewModel: AutomationEditorViewModel, onNavigateBack: () -> Unit) {
        val state = viewModel.state.collectAsState().value
        // This is refreshed on every recomposition, so the body remembered below reads the latest
        // state even though it is built only once. The body holds this same MutableState.
        val uiState = remember { mutableStateOf(state) }.apply { value = state }
        val picker = remember { mutableStateOf<Any?>(false) }
        // The LazyListState and ReorderableLazyListState are created inside remember, so scroll
        // and drag state survive recomposition.
        val body = remember {
            HostListScreenLambda17(uiState, LazyListState(), viewModel, ReorderableLazyListState(), ButtonColors(), object : HapticFeedback {},
                IconButtonColors(), CardColors(), picker)
        }
        // Save is disabled while state.saving is true. It runs save() in the view model's scope
        // and calls onNavigateBack only when save() returns true, so a failed save keeps the
        // screen open.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.automation_title)) },
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.button_navigate_up)) }
                    },
                    actions = {
                        TextButton(onClick = { viewModel.viewModelScope.launch { if (viewModel.save()) onNavigateBack() } }, enabled = !state.saving) {
                            Text(stringResource(R.string.hosteditor_save))
                        }
                    },
                )
            },
            content = body,
        )
        // The picker flag is typed Any? and tested with == true. The add-action item and the type
        // choice set it through a cast.
        if (picker.value == true) {
            AlertDialog(
                onDismissRequest = { picker.value = false },
                modifier = Modifier.testTag("automation_types"),
                confirmButton = { TextButton(onClick = { picker.value = false }) { Text(stringResource(R.string.delete_neg)) } },
                title = { Text(stringResource(R.string.automation_add_action)) },
                text = HelpScreenLambda0(viewModel, picker, 6),
            )
        }
        // The edit dialog shows only while the view model has an action in editing. It gets the
        // current actions so that OK can tell an edit from an addition.
        state.editing?.let { editing -> EditDialog(viewModel, editing, state.actions) }
    }

    /** Edits [editing] (new or in [actions]): its text, or its key; OK puts it in the list. */
    private fun EditDialog(viewModel: AutomationEditorViewModel, editing: AutomationAction, actions: List<AutomationAction>) {
        // The draft is keyed on editing, so editing a different action starts a fresh draft
        // instead of keeping the previous action's changes.
        val draft = remember(editing) { mutableStateOf<Any?>(editing) }
        val action = draft.value as AutomationAction
        val keyMenu = remember { mutableStateOf(false) }
        // OK swaps in the draft for the action with the same id, or appends the draft if no action
        // has that id. With actions [a, b], editing b replaces it in place, while a new action c
        // gives [a, b, c].
        AlertDialog(
            onDismissRequest = viewModel::dismissEdit,
            confirmButton = {
                TextButton(onClick = {
                    viewModel.change(if (actions.any { it.id == action.id }) actions.map { if (it.id == action.id) action else it } else actions + action)
                    viewModel.dismissEdit()
                }) { Text(stringResource(R.string.button_ok)) }
            },
            dismissButton = { TextButton(onClick = viewModel::dismissEdit) { Text(stringResource(R.string.delete_neg)) } },
            title = { Text(stringResource(action.type.label)) },
            text = {
                Column {
                    // A send-key action edits only its key, through a menu of automationKeys. Any
                    // other type edits only its text.
                    if (action.type == AutomationActionType.SEND_KEY) {
                        TextButton(onClick = { keyMenu.value = true }, Modifier.testTag("automation_key"), content = HelpScreenLambda17(draft, 1))
                        DropdownMenu(keyMenu.value, { keyMenu.value = false }, Modifier.testTag("automation_keys")) {
                            // Each choice copies the draft with the chosen key code and closes the
                            // menu. The change reaches the list only when OK is pressed.
                            automationKeys.forEach { key ->
                                DropdownMenuItem(text = { Text(key.displayName()) }, onClick = {
                                    draft.value = action.copy(key = key.key)
                                    keyMenu.value = false
                                })
                            }
                        }
                    } else {
                        OutlinedTextField(action.text, { draft.value = action.copy(text = it) }, label = { Text(stringResource(R.string.automation_text)) })
                    }
                }
            },
        )
    }
}

/** The type picker's choice: closes the picker and starts editing a new action of [type]. */
class AutomationEditorScreenLambda2(
    private val viewModel: AutomationEditorViewModel,
    private val type: AutomationActionType,
    private val picker: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        picker.value = false
        // The new action gets a random UUID as its id, so it matches no listed id and OK appends
        // it. Its position is the current action count: with three actions it gets position 3.
        viewModel.edit(AutomationAction(UUID.randomUUID().toString(), viewModel.state.value.actions.size, type))
    }
}
