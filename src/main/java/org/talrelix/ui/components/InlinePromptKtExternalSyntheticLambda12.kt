/*
 * Supplies the label content for row-based buttons, drawn as one Text in colors.overlayText. Kind
 * 1 shows the delete_neg string, and kind 0 and any other kind show button_no. Each call receives
 * a RowScope, the Composer and the changed flags. It draws only when shouldExecute agrees and
 * otherwise skips the group.
 */
package org.talrelix.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.RectKt
import org.talrelix.R
import org.talrelix.ui.theme.TerminalColors

/* synthetic */ class InlinePromptKtExternalSyntheticLambda12(
    colors: TerminalColors,
    kind: Byte
) : Function3<Any?, Any?, Any?, Any?> {
    val kind: Byte = kind
    /**
     * Every kind reads only overlayText from these colors.
     */
    val colors: TerminalColors = colors

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                o as RowScope
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                // shouldRun is false only when bit 0x10 is set and bit 0x01 is clear. For example,
                // flags 0x10 give false, while 0x11 or 0 give true.
                val shouldRun = (changedFlags and 0x11) != 16
                // shouldExecute also receives bit 0 on its own. When it returns false,
                // skipToGroupEnd keeps the output from the last run.
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // The string is looked up through the composer on each run. Only the captured
                    // overlayText is passed in as the text color.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.button_no), null,
                        colors.overlayText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                o as RowScope
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // Kind 1 differs from the other two branches only in the resource shown.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.delete_neg), null,
                        colors.overlayText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                o as RowScope
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.button_no), null,
                        colors.overlayText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
