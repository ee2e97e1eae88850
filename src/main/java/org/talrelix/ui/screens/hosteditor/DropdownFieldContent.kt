/*
 * Builds the body of an exposed dropdown menu box: an anchored, full-width outlined text field
 * showing text, and a menu that lists options and sends picks to onSelect. The kind byte picks one
 * of three variants (0, 1, or any other value) for each lambda given to the field and the menu.
 * Those lambdas share the expanded state. invoke first folds the scope's change into dirty, then
 * either emits the field and then the menu, or skips the whole group.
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
import androidx.compose.ui.window.`AndroidDialog_androidKt$$ExternalSyntheticLambda1`
import org.talrelix.terminal.`TerminalKt$$ExternalSyntheticLambda17`
import org.talrelix.ui.navigation.`NavGraphKt$$ExternalSyntheticLambda8`
import org.talrelix.ui.screens.profiles.`ProfileEditorScreenKt$$ExternalSyntheticLambda27`
import org.talrelix.ui.screens.profiles.`ProfileEditorScreenKt$$ExternalSyntheticLambda37`
import org.talrelix.ui.screens.profiles.`ProfileListScreenKt$$ExternalSyntheticLambda3`

/**
 * kind is read on every pass for the trailing icon and the menu content, but only on first
 * composition for the two remembered callbacks.
 */
class DropdownFieldContent(
    val text: String,
    val expanded: MutableState<Boolean>,
    val options: List<*>,
    val onSelect: Function1<*, *>,
    val kind: Byte
) : Function3<`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`, Composer, Int, Unit> {

    /**
     * Four-argument form that takes onSelect before options and fixes kind at 2, so every when
     * below takes its else branch.
     */
    constructor(
        text: String,
        expanded: MutableState<Boolean>,
        onSelect: Function1<*, *>,
        options: List<*>
    ) : this(text, expanded, options, onSelect, 2)

    override fun invoke(
        scope: `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        val gapComposer = composer as GapComposer
        // When the caller has not reported the scope (bits 0x6 clear), it is compared here. The
        // test uses equality if bit 0x8 is clear and identity otherwise, and sets 0x4 on a
        // difference or 0x2 on a match.
        if ((dirty and 0x6) == 0) {
            dirty = dirty or (if (if ((dirty and 0x8) == 0) gapComposer.changed(scope) else gapComposer.changedInstance(scope)) 0x4 else 0x2)
        }
        // Trace: changed 0x10 with an equal scope gives dirty 0x12, so the second argument is
        // false and the composer may skip. A differing scope gives 0x14, masked to 0x10, so the
        // body runs.
        if (gapComposer.shouldExecute(dirty and 0x1, (dirty and 0x13) != 0x12)) {
            val colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors_FD9MK7s(gapComposer)
            // Anchors the menu to this field with the PrimaryNotEditable type, then widens the
            // field to the full available width.
            val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(
                scope,
                "PrimaryNotEditable"
            ).then(SizeKt.FillWholeMaxWidth)
            var onValueChange = gapComposer.rememberedValue()
            // Empty marks a slot that was never written. The lambda is built once and then reused,
            // so a later change of kind does not replace it.
            if (onValueChange === Composer.Companion.Empty) {
                onValueChange = `NavGraphKt$$ExternalSyntheticLambda8`(
                    when (kind.toInt()) {
                        0 -> 14
                        1 -> 29
                        else -> 27
                    }.toByte()
                )
                gapComposer.updateRememberedValue(onValueChange)
            }
            // These lambdas are rebuilt through rememberComposableLambda on every pass. The fixed
            // key keeps one lambda per variant, and its captured expanded is refreshed each time.
            val trailingIcon = when (kind.toInt()) {
                0 -> Expect_jvmKt.rememberComposableLambda(
                    455426798,
                    `AndroidDialog_androidKt$$ExternalSyntheticLambda1`(expanded, 5),
                    gapComposer
                )

                1 -> Expect_jvmKt.rememberComposableLambda(
                    1809599769,
                    `ProfileEditorScreenKt$$ExternalSyntheticLambda27`(expanded, 6),
                    gapComposer
                )

                else -> Expect_jvmKt.rememberComposableLambda(
                    769061433,
                    `ProfileEditorScreenKt$$ExternalSyntheticLambda27`(expanded, 3),
                    gapComposer
                )
            }
            // Passes false and true in the fourth and fifth slots, where ReadOnlyDropdownField
            // passes !readOnly and true. The three trailing ints are the call's packed flags.
            CardKt.OutlinedTextField(
                text,
                onValueChange as Function1<*, *>,
                modifier,
                false,
                true,
                null,
                null,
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
                805330992,
                12582912,
                4062696
            )
            // Reading the state here also subscribes this scope, so toggling expanded reruns the
            // body.
            val isExpanded = expanded.value
            var onDismiss = gapComposer.rememberedValue()
            // Same once-only rule as onValueChange: the dismiss lambda keeps the expanded state
            // and kind seen on first composition.
            if (onDismiss === Composer.Companion.Empty) {
                onDismiss = when (kind.toInt()) {
                    0 -> `TerminalKt$$ExternalSyntheticLambda17`(expanded, 29)
                    1 -> `ProfileListScreenKt$$ExternalSyntheticLambda3`(expanded, 6)
                    else -> `ProfileListScreenKt$$ExternalSyntheticLambda3`(expanded, 4)
                }
                gapComposer.updateRememberedValue(onDismiss)
            }
            val menuContent = when (kind.toInt()) {
                0 -> Expect_jvmKt.rememberComposableLambda(
                    -1196153465,
                    `HostEditorScreenKt$$ExternalSyntheticLambda41`(options, onSelect, expanded, 3),
                    gapComposer
                )

                1 -> Expect_jvmKt.rememberComposableLambda(
                    -516100750,
                    `ProfileEditorScreenKt$$ExternalSyntheticLambda37`(options, onSelect, expanded, 2),
                    gapComposer
                )

                else -> Expect_jvmKt.rememberComposableLambda(
                    -2057648320,
                    `ProfileEditorScreenKt$$ExternalSyntheticLambda37`(onSelect, options, expanded),
                    gapComposer
                )
            }
            // Forwards the scope's change bits (dirty and 0xe) so the menu can compare its scope;
            // 0x188 stays fixed for the other arguments.
            CardKt.ExposedDropdownMenu_kbRbctU(
                scope,
                isExpanded,
                onDismiss as Function0<*>,
                null,
                null,
                false,
                null,
                0L,
                0.0f,
                menuContent,
                gapComposer,
                0x188 or (dirty and 0xe)
            )
        } else gapComposer.skipToGroupEnd()
    }

}
