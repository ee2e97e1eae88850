/*
 * Builds the rows of a lazy list from one of two sets of captured values, chosen by classId, which
 * each constructor fixes. With classId 0, invoke adds four fixed items, each wrapping palette
 * state and callbacks in a composable lambda. With any other classId, it reads the current actions
 * from the editor state, adds one keyed item per action and then one trailing item. Both
 * constructors fill the same nine fields, so what a field holds depends on which constructor ran,
 * and invoke casts each field back to the type that constructor stored.
 */
package org.talrelix.ui.screens.colors

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CardColors
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import org.talrelix.transport.MoshLambda0
import org.talrelix.ui.components.InlinePromptLambda1
import org.talrelix.ui.screens.automation.AutomationEditorItemsIndexedDefault1
import org.talrelix.ui.screens.automation.AutomationEditorItemsIndexedDefault2
import org.talrelix.ui.screens.automation.AutomationEditorItemsIndexedDefault3
import org.talrelix.ui.screens.automation.AutomationEditorScreenLambda7
import org.talrelix.ui.screens.automation.AutomationEditorState
import org.talrelix.ui.screens.automation.AutomationEditorViewModel
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Shared LazyColumn content builder: classId 0 fills the palette editor list,
 * any other value fills the automation editor's action list.
 */
class PaletteEditorScreenLambda2 : (Any?) -> Any? {
    /**
     * Picks the branch in invoke: the palette constructor sets 0 and the automation constructor
     * sets 1, and invoke treats every value other than 0 like 1.
     */
    val classId: Byte
    /**
     * Holds the PaletteEditorUiState when classId is 0 but the ReorderableLazyListState when
     * classId is 1; these field names describe only the classId 0 contents.
     */
    val uiState: Any
    val onAddHexChange: Any
    val onApply: Any
    val onApplyForeground: Any
    val onApplyBackground: Any
    /**
     * When classId is 1 this holds the editor state, whose value must be an AutomationEditorState
     * when invoke runs or the cast in the else branch throws.
     */
    val showForegroundPicker: MutableState<*>
    val showBackgroundPicker: MutableState<*>
    val onSavePalette: Any

    constructor(
        showForegroundPicker: MutableState<*>,
        showBackgroundPicker: MutableState<*>,
        onApplyForeground: Function0<*>,
        onApplyBackground: Function0<*>,
        onAddHexChange: Function1<*, *>,
        onApply: Function1<*, *>,
        onSavePalette: Function1<*, *>,
        uiState: PaletteEditorUiState
    ) {
        this.classId = 0
        this.uiState = uiState
        this.onAddHexChange = onAddHexChange
        this.onApply = onApply
        this.onApplyForeground = onApplyForeground
        this.onApplyBackground = onApplyBackground
        this.showForegroundPicker = showForegroundPicker
        this.showBackgroundPicker = showBackgroundPicker
        this.onSavePalette = onSavePalette
    }

    constructor(
        editorState: MutableState<*>,
        reorderableLazyListState: ReorderableLazyListState,
        viewModel: AutomationEditorViewModel,
        hapticFeedback: HapticFeedback,
        iconButtonColors: IconButtonColors,
        buttonColors: ButtonColors,
        cardColors: CardColors,
        dialogState: MutableState<*>
    ) {
        // Fields are filled here without regard to their names, for example the view model goes
        // into onAddHexChange. The else branch of invoke must cast each field to exactly the type
        // stored here, so changing one side without the other throws ClassCastException.
        this.classId = 1
        this.showForegroundPicker = editorState
        this.uiState = reorderableLazyListState
        this.onAddHexChange = viewModel
        this.onApply = hapticFeedback
        this.onSavePalette = iconButtonColors
        this.onApplyForeground = buttonColors
        this.onApplyBackground = cardColors
        this.showBackgroundPicker = dialogState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val paletteEditorUiState = uiState as PaletteEditorUiState
                val lazyColumn = p1 as LazyListIntervalContent
                // Items are added in this order, so they appear top to bottom in the same order.
                // Each item's content is wrapped by composableLambdaInstance under its own
                // constant.
                lazyColumn.item(
                    content = composableLambdaInstance(
                        -377222616,
                        true,
                        ColorsScreenLambda4(
                            paletteEditorUiState,
                            onAddHexChange as Function1<*, *>,
                            onApply as Function1<*, *>,
                            onApplyForeground as Function0<*>,
                            onApplyBackground as Function0<*>
                        )
                    ) as @Composable LazyItemScope.() -> Unit
                )
                lazyColumn.item(
                    content = composableLambdaInstance(
                        -347086049,
                        true,
                        InlinePromptLambda1(paletteEditorUiState, showForegroundPicker, showBackgroundPicker, 4)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                lazyColumn.item(
                    content = composableLambdaInstance(
                        -989400224,
                        true,
                        PaletteEditorScreenLambda4(paletteEditorUiState, onSavePalette as Function1<*, *>, 1)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                lazyColumn.item(
                    content = composableLambdaInstance(
                        -1631714399,
                        true,
                        ColorsScreenLambda9(paletteEditorUiState, 2)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                return Unit
            }
            else -> {
                val reorderableLazyListState = uiState as ReorderableLazyListState
                val viewModel = onAddHexChange as AutomationEditorViewModel
                val hapticFeedback = onApply as HapticFeedback
                val iconButtonColors = onSavePalette as IconButtonColors
                val buttonColors = onApplyForeground as ButtonColors
                val cardColors = onApplyBackground as CardColors
                val lazyColumn = p1 as LazyListIntervalContent
                val editorState = showForegroundPicker
                // Actions are read once per call, so the item count, the key lambda, the type
                // lambda and the row content all work from the same list object.
                val actions = (editorState.value as AutomationEditorState).actions
                val keyFactory = MoshLambda0(6)
                val size = actions.size
                val itemKey = AutomationEditorItemsIndexedDefault1(keyFactory, actions)
                val itemContentType = AutomationEditorItemsIndexedDefault2(actions)
                val itemContent = AutomationEditorItemsIndexedDefault3(
                    actions,
                    reorderableLazyListState,
                    viewModel,
                    hapticFeedback,
                    iconButtonColors,
                    editorState,
                    buttonColors
                )
                // The lazy list asks itemKey and itemContentType for each index from 0 to size -
                // 1, and itemContent draws that row; with 3 actions that means indices 0, 1 and 2.
                // With an empty action list no rows are added, and only the trailing item below
                // appears.
                lazyColumn.items(
                    size,
                    itemKey,
                    itemContentType,
                    composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                // Added after the action rows, so it sits at the end of the list below the last
                // action, or alone when there are no actions.
                val addActionItem = AutomationEditorScreenLambda7(cardColors, showBackgroundPicker, editorState, 1)
                lazyColumn.item(
                    content = composableLambdaInstance(-589085387, true, addActionItem) as @Composable LazyItemScope.() -> Unit
                )
                return Unit
            }
        }
    }
}
