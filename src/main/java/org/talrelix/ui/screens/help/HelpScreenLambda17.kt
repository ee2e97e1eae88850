/*
 * Renders one of three small Compose pieces, chosen by classId, from a single captured
 * MutableState. Branch 0 and the fallback branch each draw a full-width button in a lazy item; the
 * click handler is built once over the state and remembered, and the two branches differ only in
 * the handler tag and the button content. Branch 1 draws, in a row, the automation key label
 * followed by the display name of the key that matches the current AutomationAction. Each branch
 * uses its scope argument only for the cast and skips its group when the flags allow.
 */
package org.talrelix.ui.screens.help

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.RectKt
import org.talrelix.R
import org.talrelix.data.entity.AutomationAction
import org.talrelix.terminal.`TerminalKt$$ExternalSyntheticLambda17`
import org.talrelix.ui.screens.automation.AutomationEditorScreenKt
import org.talrelix.ui.screens.automation.AutomationKey

/**
 * For branch 1, state must hold an AutomationAction. classId 0 and 1 have their own branches, and
 * any other value takes the fallback button.
 */
@Suppress("UNCHECKED_CAST")
class HelpScreenLambda17(val state: MutableState<*>, val classId: Byte) :
  Function3<Any?, Any?, Any?, Any> {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (classId.toInt()) {
      0 -> {
        p1 as LazyItemScopeImpl
        val gapComposer = p2 as GapComposer
        val changed = p3 as Int
        // No parameter is checked here, so only the caller's bits decide: flags 16 leave 16 under
        // mask 0x11 and allow a skip, while 17 forces the body to run.
        if (gapComposer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          var onClick = gapComposer.rememberedValue()
          if (onClick === Composer.Empty) {
            onClick = `TerminalKt$$ExternalSyntheticLambda17`(state, 21)
            gapComposer.updateRememberedValue(onClick)
          }
          // Adds 8 dp of vertical padding to a full-width modifier for the button.
          val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.FillWholeMaxWidth, 0.0f, 8.0f, 1)
          CardKt.Button(
            onClick as Function0<Unit>, modifier, false, null, null, null, null,
            `ComposableSingletons$HelpScreenKt`.`lambda$1016137892`, gapComposer, 805306422, 508,
          )
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        p1 as RowScope
        val gapComposer = p2 as GapComposer
        val changed = p3 as Int
        if (gapComposer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          val label = RectKt.stringResource(gapComposer, R.string.automation_key)
          val keys = AutomationEditorScreenKt.automationKeys
          // First automation key matching the current action's key
          var match: AutomationKey? = null
          // Linear scan that stops at the first key equal to the action's key. An empty list or no
          // match leaves match null.
          for (index in 0 until keys.size) {
            val candidate = keys[index]
            if (candidate.key == (state.value as AutomationAction).key) {
              match = candidate
              break
            }
          }
          // Each outcome opens its own replace group, and both are closed by the shared end below,
          // so the group holding displayName's composition stays apart from the no-match case.
          val keyName: String?
          if (match == null) {
            gapComposer.startReplaceGroup(-38305481)
            keyName = null
          } else {
            gapComposer.startReplaceGroup(-1386708982)
            keyName = match.displayName(gapComposer)
          }
          gapComposer.end(false)
          // Joins the label, a colon and the name. With no match, the text ends in ": " with
          // nothing after it.
          TextKt.`Text_Nvy7gAk`(
            label + ": " + (keyName ?: ""), null, 0L, 0L, null, null, 0L, null, 0L,
            0, false, 0, 0, null, gapComposer, 0, 0, 262142,
          )
          return Unit
        }
        // Reached only when the composer allows the skip; the drawing path returns earlier.
        gapComposer.skipToGroupEnd()
        return Unit
      }
      else -> {
        p1 as LazyItemScopeImpl
        val gapComposer = p2 as GapComposer
        val changed = p3 as Int
        if (gapComposer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          var onClick = gapComposer.rememberedValue()
          if (onClick === Composer.Empty) {
            onClick = `TerminalKt$$ExternalSyntheticLambda17`(state, 20)
            gapComposer.updateRememberedValue(onClick)
          }
          // Same padding as branch 0; only the click handler tag and the button content differ.
          val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.FillWholeMaxWidth, 0.0f, 8.0f, 1)
          CardKt.Button(
            onClick as Function0<Unit>, modifier, false, null, null, null, null,
            `ComposableSingletons$HelpScreenKt`.`_lambda$_1982374490`, gapComposer, 805306422, 508,
          )
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
