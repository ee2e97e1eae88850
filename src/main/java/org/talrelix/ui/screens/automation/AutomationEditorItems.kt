package org.talrelix.ui.screens.automation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.data.entity.AutomationAction
import org.talrelix.ui.screens.colors.PaletteEditorScreenLambda2
import sh.calvin.reorderable.ReorderableLazyListState

/** The keys an action can send: the same list that AutomationEditorScreenKt holds. */
internal val automationKeys: List<AutomationKey> get() = AutomationEditorScreenKt.automationKeys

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

/** An action's row, in the compiled shape (scope, index, composer, changed): a card that edits the action when tapped. */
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
        Card(onClick = { viewModel.edit(action) }) { Text("${action.type.name}: ${action.text.ifEmpty { action.key.toString() }}") }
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
