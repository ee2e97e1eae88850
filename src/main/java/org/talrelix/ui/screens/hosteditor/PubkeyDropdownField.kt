/*
 * Builds the body of the host editor's key selector: an anchored, full-width outlined field whose
 * text names the selected key, and a menu that lists options and sends picks to onSelect. The
 * label is resolved from selectedId first, either through the two special ids or by a lookup in
 * pubkeys. The menu is built from options, not from pubkeys. The trailing icon, the dismiss
 * callback and the menu entries all share expanded.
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
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.window.`AndroidDialog_androidKt$$ExternalSyntheticLambda1`
import org.talrelix.R
import org.talrelix.data.entity.Pubkey
import org.talrelix.terminal.`TerminalKt$$ExternalSyntheticLambda17`
import org.talrelix.ui.navigation.`NavGraphKt$$ExternalSyntheticLambda8`
import org.talrelix.util.HostConstants

class PubkeyDropdownField(
    val selectedId: Long,
    val pubkeys: List<Pubkey>,
    val expanded: MutableState<Boolean>,
    val options: ArrayList<*>,
    val onSelect: Function1<*, *>
) : Function3<`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`, Composer, Int, Unit> {
    override fun invoke(
        scope: `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`,
        composer: Composer,
        changed: Int
    ) {
        // Same change test as the sibling dropdown fields: an unreported scope is compared and
        // marked 0x4 if it differs or 0x2 if it matches. The body is skipped only when
        // shouldExecute declines.
        var dirty = changed
        val gapComposer = composer as GapComposer
        if ((dirty and 0x6) == 0) {
            dirty = dirty or (if (if ((dirty and 0x8) == 0) gapComposer.changed(scope) else gapComposer.changedInstance(scope)) 0x4 else 0x2)
        }
        if (gapComposer.shouldExecute(dirty and 0x1, (dirty and 0x13) != 0x12)) {
            // -1 selects any key, -2 selects no key, anything else is a stored key's id
            val selectedLabel = when (selectedId) {
                HostConstants.PUBKEYID_ANY -> {
                    // Each branch opens its own replace group with a distinct key. Switching
                    // between a special id and a stored id therefore swaps the slots instead of
                    // reusing them.
                    gapComposer.startReplaceGroup(1577100576)
                    val label = RectKt.stringResource(gapComposer, R.string.list_pubkeyids_any)
                    gapComposer.endReplaceGroup()
                    label
                }

                HostConstants.PUBKEYID_NEVER -> {
                    gapComposer.startReplaceGroup(1577102881)
                    val label = RectKt.stringResource(gapComposer, R.string.list_pubkeyids_none)
                    gapComposer.endReplaceGroup()
                    label
                }

                else -> {
                    gapComposer.startReplaceGroup(1645627425)
                    // The first key with a matching id supplies the label. For example, selectedId
                    // 7 against keys with ids 3 and 5 finds nothing, so the unknown-key string is
                    // shown.
                    val nickname = pubkeys.find { it.id == selectedId }?.nickname
                    val label: String
                    if (nickname == null) {
                        gapComposer.startReplaceGroup(1577109820)
                        label = RectKt.stringResource(gapComposer, R.string.pubkey_unknown)
                        gapComposer.endReplaceGroup()
                    } else {
                        // An empty group is still opened so that both inner branches emit exactly
                        // one group, which keeps the slot layout the same whichever branch runs.
                        gapComposer.startReplaceGroup(1577108952)
                        gapComposer.endReplaceGroup()
                        label = nickname
                    }
                    // Closes the outer group opened at the start of this branch, and must come
                    // after the inner group has ended.
                    gapComposer.endReplaceGroup()
                    label
                }
            }

            val colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors_FD9MK7s(gapComposer)
            val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(
                scope,
                "PrimaryNotEditable"
            ).then(SizeKt.FillWholeMaxWidth)
            // Built once for this slot and reused on later passes; Empty means nothing has been
            // stored yet.
            var onValueChange = gapComposer.rememberedValue()
            if (onValueChange === Composer.Companion.Empty) {
                onValueChange = `NavGraphKt$$ExternalSyntheticLambda8`(10)
                gapComposer.updateRememberedValue(onValueChange)
            }
            // The field shows the resolved label, never the raw id. The trailing icon is rebuilt
            // with a fixed key, so its captured expanded stays current.
            CardKt.OutlinedTextField(
                selectedLabel,
                onValueChange as Function1<*, *>,
                modifier,
                false,
                true,
                null,
                null,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -1029366946,
                    `AndroidDialog_androidKt$$ExternalSyntheticLambda1`(expanded, 2),
                    gapComposer
                ),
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
            // Reading expanded here subscribes this scope, so toggling it reruns the body.
            val isExpanded = expanded.value
            var onDismiss = gapComposer.rememberedValue()
            // The dismiss lambda keeps the expanded state captured on first composition.
            if (onDismiss === Composer.Companion.Empty) {
                onDismiss = `TerminalKt$$ExternalSyntheticLambda17`(expanded, 26)
                gapComposer.updateRememberedValue(onDismiss)
            }
            // Menu entries come from options and report through onSelect. The last argument passes
            // on the scope's change bits together with the fixed bits 0x188.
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
                Expect_jvmKt.rememberComposableLambda(
                    1650395511,
                    `HostEditorScreenKt$$ExternalSyntheticLambda41`(options, onSelect, expanded, 5),
                    gapComposer
                ),
                gapComposer,
                0x188 or (dirty and 0xe)
            )
        } else gapComposer.skipToGroupEnd()
    }

}
