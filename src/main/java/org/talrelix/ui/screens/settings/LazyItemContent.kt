/*
 * Renders one row of the settings lazy list. Kind 0 gives a clickable ListItem built from shared
 * composable lambdas, and any other kind gives the notification channels preference. Both are
 * wired to the same click callback. Each branch asks the composer whether to run and otherwise
 * skips to the group end.
 */
package org.talrelix.ui.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Content of a settings list item: a clickable list entry when [kind] is 0,
 * otherwise the notification channels preference.
 */
class LazyItemContent(val onClick: () -> Unit, val kind: Byte) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind.toInt()) {
            0 -> {
                // shouldExecute gets bit 0 of changed and whether changed masked by 0x11 differs
                // from 16. For example, changed 16 gives false and skips, while 0 or 17 gives
                // true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ListItem(
                        Modifier.clickable(onClick = onClick),
                        false,
                        null,
                        `ComposableSingletons$SettingsScreenKt`.`lambda$1129259397`,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$SettingsScreenKt`.`_lambda$_535213030`,
                        composer,
                        3072,
                        2038,
                    )
                } else {
                    // The composer skips to the end of this group, so this pass emits nothing new
                    // for it.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This is the same skip check as the kind 0 branch, applied to the notification
                // preference.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    NotificationChannelsPreference(onClick, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
