package org.talrelix.ui.screens.automation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import sh.calvin.reorderable.ReorderableLazyListState

/** The automation editor's list: a card per action, which edits it, then the add-action button. */
@Suppress("LongParameterList", "UNCHECKED_CAST")
fun LazyListScope.automationEditorItems(
    uiState: MutableState<AutomationEditorState>,
    reorderableState: ReorderableLazyListState,
    viewModel: AutomationEditorViewModel,
    haptic: HapticFeedback,
    iconButtonColors: IconButtonColors,
    buttonColors: ButtonColors,
    cardColors: CardColors,
    dialogState: MutableState<*>,
) {
    items(uiState.value.actions, key = { it.id }) { action ->
        Card(onClick = { viewModel.edit(action) }) {
            Text("${action.type.name}: ${action.text.ifEmpty { action.key.toString() }}")
        }
    }
    item(key = "add") {
        TextButton(onClick = { (dialogState as MutableState<Any?>).value = true }) {
            Text(stringResource(R.string.automation_add_action))
        }
    }
}
