/*
 * Holds captured values in five untyped slots and, when called with a scope or padding value, a
 * GapComposer and an Int of change flags, draws one of four Compose layouts chosen by classId.
 * Branch 0 shows a padded LazyColumn built over three actions and two states. Branch 2 emits a Box
 * that shows a spinner, an empty message or a LazyColumn, depending on a PortForwardListUiState.
 * Branch 1 and the fallback branch draw an outlined text field with an exposed dropdown menu
 * inside a dropdown menu box scope. Each constructor fills the slots in the order its branch casts
 * them back, so a mismatch throws a ClassCastException on invoke.
 */
package org.talrelix.ui.screens.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.`SnackbarHostKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.KeepScreenOnKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`
import androidx.compose.foundation.lazy.MathKt
import org.talrelix.R
import org.talrelix.ui.components.`ComposableSingletons$ShortcutCustomizationDialogKt`
import org.talrelix.ui.components.`InlinePromptKt$$ExternalSyntheticLambda0`
import org.talrelix.ui.components.`InlinePromptKt$$ExternalSyntheticLambda1`
import org.talrelix.ui.components.`InlinePromptKt$$ExternalSyntheticLambda23`
import org.talrelix.ui.components.`InlinePromptKt$$ExternalSyntheticLambda24`
import org.talrelix.ui.navigation.`NavGraphKt$$ExternalSyntheticLambda8`
import org.talrelix.ui.screens.portforwardlist.PortForwardListUiState
import org.talrelix.ui.screens.profiles.`ProfileEditorScreenKt$$ExternalSyntheticLambda27`
import org.talrelix.ui.screens.profiles.`ProfileListScreenKt$$ExternalSyntheticLambda3`

@Suppress("UNCHECKED_CAST")
class HelpScreenContentLambda : Function3<Any?, Any?, Any?, Any> {
  /**
   * Selects the branch in invoke: 0, 1 and 2 have their own branches, and every other value takes
   * the fallback branch, including the 3 set by the label-list constructor.
   */
  val classId: Byte
  /**
   * The slots change meaning per branch: capturedSource is a Function0 in branch 0, a
   * PortForwardListUiState in branch 2 and the field text otherwise, and the other four hold
   * actions, callbacks, lists or states as each branch's casts expect.
   */
  val capturedSource: Any?
  val capturedFirst: Any?
  val capturedSecond: Any?
  val capturedState: Any?
  val capturedLast: Any?

  constructor(
    text: String,
    disabledState: MutableState<*>,
    expandedState: MutableState<*>,
    options: List<*>,
    selectionState: MutableState<*>,
  ) {
    // Fixes branch 1, and puts disabledState in capturedState and expandedState in capturedLast,
    // which is where branch 1 reads them back.
    classId = 1
    capturedSource = text
    capturedState = disabledState
    capturedLast = expandedState
    capturedFirst = options
    capturedSecond = selectionState
  }

  /**
   * General form where the caller passes classId. Branch 0 expects Function0 values in source,
   * first and second and MutableState values in state and last, while branch 2 expects a
   * PortForwardListUiState in source and Function1 values in the other four.
   */
  constructor(source: Any?, first: Function<*>?, second: Function<*>?, state: Any?, last: Any?, classId: Byte) {
    this.classId = classId
    capturedSource = source
    capturedFirst = first
    capturedSecond = second
    capturedState = state
    capturedLast = last
  }

  constructor(
    text: String,
    expandedState: MutableState<*>,
    labels: List<*>,
    values: List<*>,
    onSelected: Function1<*, *>,
  ) {
    // Any classId outside 0 to 2 falls to the fallback branch, so 3 selects the dropdown with
    // separate label and value lists.
    classId = 3
    capturedSource = text
    capturedState = expandedState
    capturedFirst = labels
    capturedSecond = values
    capturedLast = onSelected
  }

  /**
   * Every branch returns Unit; p3 must be an Int, and p1 and p2 are cast to the branch's scope or
   * padding type and to GapComposer, so other types throw.
   */
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (classId.toInt()) {
      0 -> {
        val firstAction = capturedSource as Function0<*>
        val secondAction = capturedFirst as Function0<*>
        val thirdAction = capturedSecond as Function0<*>
        val firstState = capturedState as MutableState<*>
        val secondState = capturedLast as MutableState<*>
        val paddingValues = p1 as PaddingValues
        val gapComposer = p2 as GapComposer
        var changed = p3 as Int
        // When the bits under mask 6 carry no status for the first parameter, the composer is
        // asked directly, and 4 (changed) or 2 (unchanged) is recorded in those bits.
        if ((changed and 6) == 0) {
          changed = changed or (if (gapComposer.changed(paddingValues)) 4 else 2)
        }
        // The body runs unless the bits under 0x13 equal exactly 18. For example, flags 16 with
        // unchanged padding become 18, so the composer may skip; a changed padding gives 20, whose
        // masked value 16 forces the body to run.
        if (gapComposer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Applies the incoming padding first, then 16 dp on every side inside it.
          val modifier = OffsetKt.`padding_3ABfNKs`(OffsetKt.padding(Modifier, paddingValues), 16.0f)
          // The list content is rebuilt only when one of the three action instances changes or
          // nothing has been remembered yet; otherwise the remembered content is handed to the
          // list again.
          val invalid = gapComposer.changed(firstAction) or gapComposer.changed(secondAction) or
            gapComposer.changed(thirdAction)
          var content = gapComposer.rememberedValue()
          if (invalid || content === Composer.Empty) {
            content = `HelpScreenKt$$ExternalSyntheticLambda8`(
              firstAction, firstState, secondAction, secondState, thirdAction,
            )
            gapComposer.updateRememberedValue(content)
          }
          // Hands the padded modifier and the remembered content to LazyColumn; the remaining
          // arguments are left at null or false.
          MathKt.LazyColumn(
            0, 510, null, null, null, null, null, gapComposer, null, modifier,
            content as Function1<Any?, Unit>, false,
          )
        } else {
          // Skipping leaves what this group emitted last time in place.
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val text = capturedSource as String
        val disabledState = capturedState as MutableState<*>
        val expandedState = capturedLast as MutableState<*>
        val options = capturedFirst as List<*>
        val selectionState = capturedSecond as MutableState<*>
        val menuScope = p1 as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
        val gapComposer = p2 as GapComposer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          // When the 8 bit is set, the scope is compared by identity with changedInstance instead
          // of with changed.
          val scopeChanged = if ((changed and 8) == 0) {
            gapComposer.changed(menuScope)
          } else {
            gapComposer.changedInstance(menuScope)
          }
          changed = changed or (if (scopeChanged) 4 else 2)
        }
        if (gapComposer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // The field is enabled exactly when disabledState holds false; a value that is not a
          // Boolean throws here.
          val enabled = !(disabledState.value as Boolean)
          val colors = ExposedDropdownMenuDefaults.`outlinedTextFieldColors_FD9MK7s`(gapComposer)
          // Anchors the text field to the menu box as a non-editable primary anchor and stretches
          // it to the full width.
          val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(
            menuScope,
            "PrimaryNotEditable",
          ).then(SizeKt.FillWholeMaxWidth)
          // Remembered with no keys, so the same value-change callback instance survives every
          // recomposition of this group.
          var onValueChange = gapComposer.rememberedValue()
          if (onValueChange === Composer.Empty) {
            onValueChange = `InlinePromptKt$$ExternalSyntheticLambda0`(3)
            gapComposer.updateRememberedValue(onValueChange)
          }
          // Draws the outlined field with the captured text, the enabled flag and the default
          // dropdown colors. A composable built over expandedState is remembered under a fixed
          // key, so it is reused across recompositions.
          CardKt.OutlinedTextField(
            text, onValueChange as Function1<Any?, Unit>, modifier, enabled, true, null,
            `ComposableSingletons$ShortcutCustomizationDialogKt`.`lambda$1824450214`, null,
            Expect_jvmKt.rememberComposableLambda(
              1940617283,
              `InlinePromptKt$$ExternalSyntheticLambda23`(expandedState, 2),
              gapComposer,
            ),
            null, null, false, null, null, null, true, 0, 0, null, colors, gapComposer, 806903856, 12582912,
            4062624,
          )
          // Reading the state here makes this group recompose when the menu opens or closes.
          val expanded = expandedState.value as Boolean
          // The dismiss callback captures expandedState and is created only once, like the
          // value-change callback.
          var onDismissRequest = gapComposer.rememberedValue()
          if (onDismissRequest === Composer.Empty) {
            onDismissRequest = `InlinePromptKt$$ExternalSyntheticLambda24`(expandedState, 5)
            gapComposer.updateRememberedValue(onDismissRequest)
          }
          // Passes the scope's change bits from the flags on to the menu. The menu items are built
          // from options, selectionState and expandedState.
          CardKt.`ExposedDropdownMenu_kbRbctU`(
            menuScope, expanded, onDismissRequest as Function0<Unit>, null, null, false, null, 0L, 0.0f,
            Expect_jvmKt.rememberComposableLambda(
              -1732735926,
              `InlinePromptKt$$ExternalSyntheticLambda1`(options, selectionState, expandedState, 3),
              gapComposer,
            ),
            gapComposer, 0x188 or (changed and 0xe),
          )
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        val uiState = capturedSource as PortForwardListUiState
        val firstCallback = capturedFirst as Function1<*, *>
        val secondCallback = capturedSecond as Function1<*, *>
        val thirdCallback = capturedState as Function1<*, *>
        val fourthCallback = capturedLast as Function1<*, *>
        val paddingValues = p1 as PaddingValues
        val gapComposer = p2 as GapComposer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (gapComposer.changed(paddingValues)) 4 else 2)
        }
        if (gapComposer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // The Box fills the maximum size inside the incoming padding and places children from
          // the top start.
          val fillMaxSize = SizeKt.FillWholeMaxSize
          val boxModifier = OffsetKt.padding(Modifier, paddingValues).then(fillMaxSize)
          val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
          // The composite key hash, the current composition locals and the modifier materialized
          // against this composer are all read before the node is started.
          val compositeKeyHash = gapComposer.compositeKeyHashCode.hashCode()
          val localMap = gapComposer.currentCompositionLocalScope()
          val materialized = KeepScreenOnKt.materializeModifier(gapComposer, boxModifier)
          // Emit the Box layout node
          gapComposer.startReusableNode()
          if (gapComposer.inserting) {
            gapComposer.createNode(LayoutNode.Constructor)
          } else {
            gapComposer.useNode()
          }
          // Pushes the measure policy, composition locals and key hash to the node and reconciles,
          // then sets the materialized modifier.
          Updater.`set_impl`(gapComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.`set_impl`(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.`set_impl`(gapComposer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.`reconcile_impl`(gapComposer)
          Updater.`set_impl`(gapComposer, materialized, ComposeUiNode.Companion.SetModifier)
          // Loading takes priority, then an empty list. Each case uses its own replace group key,
          // so switching between cases replaces that part of the slot table, and every
          // startReplaceGroup is matched by end(false).
          if (uiState.isLoading) {
            gapComposer.startReplaceGroup(-1550001697)
            ProgressIndicatorKt.`CircularProgressIndicator_4lLiAd8`(
              OffsetKt.align(Modifier, Alignment.Center),
              0L, 0.0f, 0L, 0, 0.0f, gapComposer, 0, 62,
            )
            gapComposer.end(false)
          } else if (uiState.portForwards.isEmpty()) {
            gapComposer.startReplaceGroup(-1549767337)
            // The empty message takes bodyLarge typography and the onSurfaceVariant color from the
            // current MaterialTheme and is centered in the Box.
            val message = RectKt.stringResource(gapComposer, R.string.empty_port_forwards_message)
            val themeLocal = MaterialThemeKt._localMaterialTheme
            val bodyLarge = gapComposer.consume(themeLocal).typography.bodyLarge
            val onSurfaceVariant =
              gapComposer.consume(themeLocal).colorScheme.onSurfaceVariant
            TextKt.`Text_Nvy7gAk`(
              message, OffsetKt.align(Modifier, Alignment.Center), onSurfaceVariant, 0L, null,
              null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, gapComposer, 0, 0, 131064,
            )
            gapComposer.end(false)
          } else {
            gapComposer.startReplaceGroup(-1549368832)
            // Content padding is 16 dp on the start, top and end and 104 dp at the bottom.
            val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 104.0f)
            // Items are separated by 8 dp.
            val arrangement = Arrangement.SpacedAligned(
              8.0f,
              `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`(2),
            )
            // uiState is compared by identity and the four callbacks with changed. Any difference,
            // or no remembered value, rebuilds the item content.
            val invalid = gapComposer.changedInstance(uiState) or gapComposer.changed(firstCallback) or
              gapComposer.changed(secondCallback) or gapComposer.changed(thirdCallback) or
              gapComposer.changed(fourthCallback)
            var content = gapComposer.rememberedValue()
            if (invalid || content === Composer.Empty) {
              content = `HelpScreenKt$$ExternalSyntheticLambda8`(
                uiState, firstCallback, secondCallback, thirdCallback, fourthCallback, 9,
              )
              gapComposer.updateRememberedValue(content)
            }
            // The list fills the Box and takes its padding and spacing from the values above.
            MathKt.LazyColumn(
              24582, 490, null, null, arrangement, contentPadding, null, gapComposer, null, fillMaxSize,
              content as Function1<Any?, Unit>, false,
            )
            gapComposer.end(false)
          }
          // Closes the layout node opened by startReusableNode.
          gapComposer.end(true)
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        // Same layout as branch 1, but this branch passes false where branch 1 passes its enabled
        // flag. The menu items come from labels, values and onSelected instead of a selection
        // state.
        val text = capturedSource as String
        val expandedState = capturedState as MutableState<*>
        val labels = capturedFirst as List<*>
        val values = capturedSecond as List<*>
        val onSelected = capturedLast as Function1<*, *>
        val menuScope = p1 as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
        val gapComposer = p2 as GapComposer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          val scopeChanged = if ((changed and 8) == 0) {
            gapComposer.changed(menuScope)
          } else {
            gapComposer.changedInstance(menuScope)
          }
          changed = changed or (if (scopeChanged) 4 else 2)
        }
        if (gapComposer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          val colors = ExposedDropdownMenuDefaults.`outlinedTextFieldColors_FD9MK7s`(gapComposer)
          val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(
            menuScope,
            "PrimaryNotEditable",
          ).then(SizeKt.FillWholeMaxWidth)
          // Created once with no keys, so the instance is reused on every recomposition.
          var onValueChange = gapComposer.rememberedValue()
          if (onValueChange === Composer.Empty) {
            onValueChange = `NavGraphKt$$ExternalSyntheticLambda8`(25)
            gapComposer.updateRememberedValue(onValueChange)
          }
          CardKt.OutlinedTextField(
            text, onValueChange as Function1<Any?, Unit>, modifier, false, true, null, null, null,
            Expect_jvmKt.rememberComposableLambda(
              -59957511,
              `ProfileEditorScreenKt$$ExternalSyntheticLambda27`(expandedState, 1),
              gapComposer,
            ),
            null, null, false, null, null, null, true, 0, 0, null, colors, gapComposer, 805330992, 12582912,
            4062696,
          )
          // Read here so that opening or closing the menu recomposes this group.
          val expanded = expandedState.value as Boolean
          var onDismissRequest = gapComposer.rememberedValue()
          if (onDismissRequest === Composer.Empty) {
            onDismissRequest = `ProfileListScreenKt$$ExternalSyntheticLambda3`(expandedState, 2)
            gapComposer.updateRememberedValue(onDismissRequest)
          }
          // The menu content is remembered under its own fixed key and receives labels, values,
          // onSelected and expandedState.
          CardKt.`ExposedDropdownMenu_kbRbctU`(
            menuScope, expanded, onDismissRequest as Function0<Unit>, null, null, false, null, 0L, 0.0f,
            Expect_jvmKt.rememberComposableLambda(
              1660442194,
              `SnackbarHostKt$$ExternalSyntheticLambda1`(labels, values, onSelected, expandedState, 7),
              gapComposer,
            ),
            gapComposer, 0x188 or (changed and 0xe),
          )
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
