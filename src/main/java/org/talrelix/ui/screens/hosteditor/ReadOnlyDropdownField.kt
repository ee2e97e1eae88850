/*
 * Builds the body of a dropdown box that can be locked: an anchored, full-width outlined field
 * showing text under a fixed label, and a menu of options that reports to onSelect. readOnly is
 * used three ways: its negation fills the field's fourth argument, it goes into the trailing icon
 * lambda, and it keeps the menu from showing even when expanded is true.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import org.talrelix.ui.navigation.`NavGraphKt$$ExternalSyntheticLambda8`
import org.talrelix.ui.screens.hostlist.`HostListScreenKt$$ExternalSyntheticLambda0`

class ReadOnlyDropdownField(
    val readOnly: Boolean,
    val text: String,
    val expanded: MutableState<Boolean>,
    val options: List<*>,
    val onSelect: Function1<*, *>
) : Function3<`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`, Composer, Int, Unit> {
    override fun invoke(
        scope: `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`,
        composer: Composer,
        changed: Int
    ) {
        // Folds the scope's change into dirty as the sibling fields do. When shouldExecute
        // declines, the group is skipped and the previously emitted field and menu stay as they
        // were.
        var dirty = changed
        val gapComposer = composer as GapComposer
        if ((dirty and 0x6) == 0) {
            dirty = dirty or (if (if ((dirty and 0x8) == 0) gapComposer.changed(scope) else gapComposer.changedInstance(scope)) 0x4 else 0x2)
        }
        if (gapComposer.shouldExecute(dirty and 0x1, (dirty and 0x13) != 0x12)) {
            val colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors_FD9MK7s(gapComposer)
            val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(
                scope,
                "PrimaryNotEditable"
            ).then(SizeKt.FillWholeMaxWidth)
            var onValueChange = gapComposer.rememberedValue()
            // Created once and reused; onDismiss below follows the same remembered-slot pattern.
            if (onValueChange === Composer.Companion.Empty) {
                onValueChange = `NavGraphKt$$ExternalSyntheticLambda8`(16)
                gapComposer.updateRememberedValue(onValueChange)
            }
            // A shared singleton lambda, so the label is not rebuilt on recomposition.
            val label = `ComposableSingletons$HostEditorScreenKt`.`_lambda$_1657495230`
            // The icon receives both readOnly and expanded. The fixed key keeps one lambda whose
            // captured values are refreshed on each pass.
            val trailingIcon = Expect_jvmKt.rememberComposableLambda(
                1198000287,
                `HostEditorScreenKt$$ExternalSyntheticLambda61`(readOnly, expanded, 0),
                gapComposer
            )
            // With readOnly true, the fourth argument becomes false. The packed flag ints differ
            // from those of the sibling fields, which pass null where this call passes a label, so
            // keep them in step with the argument list.
            CardKt.OutlinedTextField(
                text,
                onValueChange as Function1<*, *>,
                modifier,
                !readOnly,
                true,
                null,
                label,
                null,
                trailingIcon,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                colors,
                gapComposer,
                806903856,
                12582912,
                4062624
            )
            // the menu never opens while the field is read-only
            val menuExpanded = expanded.value && !readOnly
            var onDismiss = gapComposer.rememberedValue()
            // The dismiss lambda keeps the expanded state captured on first composition; a
            // different MutableState passed later is not picked up.
            if (onDismiss === Composer.Companion.Empty) {
                onDismiss = `HostListScreenKt$$ExternalSyntheticLambda0`(expanded, 1)
                gapComposer.updateRememberedValue(onDismiss)
            }
            // Trace: expanded true and readOnly true give false, so the menu stays closed while
            // expanded keeps its own value.
            CardKt.ExposedDropdownMenu_kbRbctU(
                scope,
                menuExpanded,
                onDismiss as Function0<*>,
                null,
                null,
                false,
                null,
                0L,
                0.0f,
                Expect_jvmKt.rememberComposableLambda(
                    -346619418,
                    `HostEditorScreenKt$$ExternalSyntheticLambda41`(options, onSelect, expanded, 4),
                    gapComposer
                ),
                gapComposer,
                0x188 or (dirty and 0xe)
            )
        } else gapComposer.skipToGroupEnd()
    }

}
