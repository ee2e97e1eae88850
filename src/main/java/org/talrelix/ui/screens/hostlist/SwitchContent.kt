/*
 * Draws one of two controls that share onCheckedChange and checked, chosen by kind. Kind 0 shows a
 * floating action button only while checked is false, padded 16 at the end and bottom. Any other
 * kind shows a Switch bound to both values. The button's click is a remembered wrapper around
 * onCheckedChange, rebuilt only when that callback changes or on first composition.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`ExposedDropdownMenuKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

class SwitchContent(
    val kind: Byte,
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, changedFlags: Int) {
        val composer = p1 as GapComposer
        // kind is masked with 0xFF, so only exactly 0 selects the button path and every other byte
        // draws the Switch.
        when (kind.toInt() and 0xFF) {
            0 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The floating action button is only shown while the flag is off
                    if (!checked) {
                        // Both branches open a replace group under different keys, so when checked
                        // turns true the button's group and its remembered click are dropped, and
                        // the empty group keeps the slot layout consistent.
                        composer.startReplaceGroup(-1370626537)
                        val changed = composer.changed(onCheckedChange)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = `ExposedDropdownMenuKt$$ExternalSyntheticLambda3`(onCheckedChange, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        val modifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 16.0f, 16.0f, 3)
                        // The button's icon is shared content from
                        // ComposableSingletons$HostListScreenKt.
                        CardKt.FloatingActionButton_X_z6DiA(
                            onClick as () -> Unit,
                            modifier,
                            null,
                            0L,
                            0L,
                            null,
                            `ComposableSingletons$HostListScreenKt`.`lambda$1381400299`,
                            composer,
                            0xC00030,
                            0x7C
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1370229644)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The Switch receives onCheckedChange directly with no remembered wrapper, so
                    // each toggle reports the new Boolean straight to the caller.
                    CardKt.Switch(checked, onCheckedChange, null, false, null, composer, 0x0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
