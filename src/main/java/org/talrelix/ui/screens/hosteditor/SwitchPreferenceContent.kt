/*
 * Restartable content lambda that calls HostEditorScreenKt.SwitchPreference again with the
 * captured title, checked state, callback, modifier, summary and flags.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class SwitchPreferenceContent(
    val title: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val modifier: Modifier,
    val summary: String?,
    changed: Int,
    flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low eight bits survive: 0x101 is stored as 1, and 0xFF comes back from toInt as -1.
     */
    val flags: Byte = flags.toByte()

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        HostEditorScreenKt.SwitchPreference(
            title,
            checked,
            onCheckedChange,
            modifier,
            summary,
            composer,
            // recomposition always forces the first changed bit
            Updater.updateChangedFlags(1),
            flags.toInt()
        )
    }

}
