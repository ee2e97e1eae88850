/*
 * Holds every argument of one SettingsScreenContent call so the screen can be called again when
 * its scope is recomposed. The state, callbacks, modifier and title are passed back unchanged in
 * their original order, with the composer inserted after the title. Only the five changed masks
 * are refreshed on each call, while the default flags stay as captured.
 */
package org.talrelix.ui.screens.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

/**
 * Calls [SettingsScreenContent] again with the captured arguments when its scope is recomposed.
 * The stored flags are the ones of the first composition.
 */
class SettingsScreenContentAction(
    val state: SettingsUiState,
    val onNavigateBack: () -> Unit,
    val onEvent2: (Any?) -> Unit,
    val onEvent3: (Any?) -> Unit,
    val onEvent4: (Any?) -> Unit,
    val onEvent5: (Any?) -> Unit,
    val onEvent6: (Any?) -> Unit,
    val onEvent7: (Any?) -> Unit,
    val onEvent8: (Any?) -> Unit,
    val onEvent9: (Any?) -> Unit,
    val onEvent10: (Any?) -> Unit,
    val onEvent11: (Any?) -> Unit,
    val onEvent12: (Any?) -> Unit,
    val onClearCustomFont: () -> Unit,
    val onCustomFontPicked: (Any?, Any?) -> Unit,
    val onEvent15: (Any?) -> Unit,
    val onRestoreDefaults: () -> Unit,
    val onEvent17: (Any?) -> Unit,
    val onEvent18: (Any?) -> Unit,
    val onEvent19: (Any?) -> Unit,
    val onEvent20: (Any?) -> Unit,
    val onEvent21: (Any?) -> Unit,
    val onEvent22: (Any?) -> Unit,
    val onEvent23: (Any?) -> Unit,
    val onEvent24: (Any?) -> Unit,
    val onEvent25: (Any?) -> Unit,
    val onEvent26: (Any?) -> Unit,
    val onEvent27: (Any?) -> Unit,
    val onEvent28: (Any?) -> Unit,
    val onEvent29: (Any?) -> Unit,
    val onEvent30: (Any?) -> Unit,
    val onEvent31: (Any?) -> Unit,
    val onEvent32: (Any?) -> Unit,
    val onEvent33: (Any?) -> Unit,
    val onEvent34: (Any?) -> Unit,
    val onEvent35: (Any?) -> Unit,
    val onEvent36: (Any?) -> Unit,
    val onEvent37: (Any?) -> Unit,
    val onEvent38: (Any?) -> Unit,
    val onEvent39: (Any?) -> Unit,
    val onEvent40: (Any?) -> Unit,
    val onNotificationChannels: () -> Unit,
    val modifier: Modifier,
    val title: String,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val changed3: Int,
    val changed4: Int,
    flags: Int,
) : (Composer, Int) -> Unit {
    // Only the low 16 bits of the default flags are kept
    val flags: Short = flags.toShort()

    // The incoming changed argument is not used. The masks come only from the values captured at
    // construction.
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        // Bit 0 is set on the first mask alone before it is updated, so changed 0 becomes 1 and
        // changed 6 becomes 7. The other four masks go to updateChangedFlags as stored.
        val updatedChanged = Updater.updateChangedFlags(changed or 1)
        // Each invocation starts again from the stored masks, so one call's updated result is
        // never fed into the next.
        val updatedChanged1 = Updater.updateChangedFlags(changed1)
        val updatedChanged2 = Updater.updateChangedFlags(changed2)
        val updatedChanged3 = Updater.updateChangedFlags(changed3)
        val updatedChanged4 = Updater.updateChangedFlags(changed4)
        // Flags are widened back to Int from the stored Short, so a constructor value of 0x10001
        // arrives here as 1.
        SettingsScreenContent(
            state,
            onNavigateBack,
            onEvent2,
            onEvent3,
            onEvent4,
            onEvent5,
            onEvent6,
            onEvent7,
            onEvent8,
            onEvent9,
            onEvent10,
            onEvent11,
            onEvent12,
            onClearCustomFont,
            onCustomFontPicked,
            onEvent15,
            onRestoreDefaults,
            onEvent17,
            onEvent18,
            onEvent19,
            onEvent20,
            onEvent21,
            onEvent22,
            onEvent23,
            onEvent24,
            onEvent25,
            onEvent26,
            onEvent27,
            onEvent28,
            onEvent29,
            onEvent30,
            onEvent31,
            onEvent32,
            onEvent33,
            onEvent34,
            onEvent35,
            onEvent36,
            onEvent37,
            onEvent38,
            onEvent39,
            onEvent40,
            onNotificationChannels,
            modifier,
            title,
            composer,
            updatedChanged,
            updatedChanged1,
            updatedChanged2,
            updatedChanged3,
            updatedChanged4,
            flags.toInt(),
        )
    }
}
