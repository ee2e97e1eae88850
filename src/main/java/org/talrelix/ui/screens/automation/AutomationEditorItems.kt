package org.talrelix.ui.screens.automation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.data.entity.AutomationAction
import org.talrelix.data.entity.AutomationActionType
import org.talrelix.ui.screens.colors.PaletteEditorScreenLambda2
import org.talrelix.ui.screens.help.HelpScreenLambda0
import sh.calvin.reorderable.ReorderableLazyListState

/** The keys an action can send: the same list that AutomationEditorScreenKt holds. */
internal val automationKeys: List<AutomationKey> get() = AutomationEditorScreenKt.automationKeys

/** An action type's name on screen. */
val AutomationActionType.label: Int
    get() = when (this) {
        AutomationActionType.SEND_TEXT -> R.string.automation_type_send_text
        AutomationActionType.WAIT_FOR_TEXT -> R.string.automation_type_wait_for_text
        AutomationActionType.SEND_KEY -> R.string.automation_type_send_key
    }

/** The automation editor's list, whose compiled body is PaletteEditorScreenLambda2's automation form: a row per action, then the add-action item. */
@Suppress("LongParameterList")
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
    PaletteEditorScreenLambda2(uiState, reorderableState, viewModel, haptic, iconButtonColors, buttonColors, cardColors, dialogState).invoke(this)
}

/** itemsIndexed's key of an index: [key] of the index and the action there. */
class AutomationEditorItemsIndexedDefault1(private val key: (Int, Any?) -> Any, private val actions: List<AutomationAction>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, actions[index])
}

/** itemsIndexed's default content type: none. */
class AutomationEditorItemsIndexedDefault2(private val actions: List<AutomationAction>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** An action's row, in the compiled shape (scope, index, composer, changed): its type and summary (tap to edit), move up, move down, delete. */
@Suppress("UNUSED_PARAMETER", "LongParameterList")
class AutomationEditorItemsIndexedDefault3(
    private val actions: List<AutomationAction>,
    reorderableState: ReorderableLazyListState,
    private val viewModel: AutomationEditorViewModel,
    haptic: HapticFeedback,
    iconButtonColors: IconButtonColors,
    editorState: MutableState<*>,
    buttonColors: ButtonColors,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val action = actions[index]
        Card(onClick = { viewModel.edit(action) }, modifier = Modifier.testTag("action_$index")) {
            Text(stringResource(action.type.label))
            HelpScreenLambda0(action, automationKeys, 5).invoke(composer, 0)
            Row {
                IconButton(onClick = { viewModel.move(action.id, index - 1) }, enabled = index > 0) { Icon(Icons.Default.KeyboardArrowUp, stringResource(R.string.automation_move_up)) }
                IconButton(onClick = { viewModel.move(action.id, index + 1) }, enabled = index < actions.size - 1) {
                    Icon(Icons.Default.KeyboardArrowDown, stringResource(R.string.automation_move_down))
                }
                IconButton(onClick = { viewModel.change(actions - action) }) { Icon(Icons.Default.Delete, stringResource(R.string.automation_delete)) }
            }
        }
    }
}

/** The item after the actions, in the compiled shape (scope, composer, changed); kind 1, the one in use: the add-action button, which opens [dialogState]. */
@Suppress("UNUSED_PARAMETER")
class AutomationEditorScreenLambda7(cardColors: CardColors, private val dialogState: MutableState<*>, editorState: MutableState<*>, kind: Byte) :
    (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        TextButton(onClick = { (dialogState as MutableState<Any?>).value = true }) { Text(stringResource(R.string.automation_add_action)) }
    }
}
