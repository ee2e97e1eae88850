/*
 * A small composable class carries a Byte id and, when invoked, draws either an icon or a Text
 * whose string resource is picked from that same id. The object below wraps two of its instances,
 * ids 19 and 20, in ComposableLambdaImpl, each under its own fixed key.
 */
package org.talrelix.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/** Composable singletons picked by [id]: 1-18 are the key list's texts and icons, 19 and 20 the settings' custom font row. */
class `ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Icons are matched first, so ids 3, 10 and 12 never reach the inner when. Any id outside
        // 1-20, such as 0 or 21, falls through to its else and throws IllegalStateException while
        // composing.
        when (id.toInt()) {
            3 -> Icon(Icons.Default.Key, contentDescription = null)
            10 -> Icon(Icons.Default.FileOpen, contentDescription = null)
            // This is the one icon with a content description, so accessibility services can
            // announce it; the key and file icons pass null.
            12 -> Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.pubkey_more_options))
            else -> Text(
                stringResource(
                    when (id.toInt()) {
                        1 -> R.string.pubkey_import
                        4 -> R.string.pubkey_export_encrypted_title
                        5 -> R.string.pubkey_export_password
                        6 -> R.string.pubkey_export
                        8 -> R.string.pubkey_import_from_file
                        9 -> R.string.pubkey_unlocked
                        11 -> R.string.empty_pubkeys_message
                        13 -> R.string.pubkey_nickname_exists
                        14 -> R.string.pubkey_unlock_title
                        16 -> R.string.pubkey_wrong_password
                        17 -> R.string.pubkey_delete_confirm
                        // Four ids resolve to this one string, so the same Text can appear in four
                        // places.
                        2, 7, 15, 18 -> R.string.delete_neg
                        19 -> R.string.settings_custom_font
                        20 -> R.string.settings_custom_font_summary
                        else -> error("SettingsScreenKt lambda $id belongs to a screen that is not in the app yet")
                    },
                ),
            )
        }
    }
}

/** The settings screen's constant texts: the custom font row's headline and summary. */
object `ComposableSingletons$SettingsScreenKt` {
    /**
     * Id 19 draws the custom font row's headline under key 1129259397.
     */
    @JvmField val `lambda$1129259397` = ComposableLambdaImpl(1129259397, false, `ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0`(19))
    /**
     * Id 20 draws the summary; its key is the negative -535213030, and the field name writes that
     * minus as underscores.
     */
    @JvmField val `_lambda$_535213030` = ComposableLambdaImpl(-535213030, false, `ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0`(20))
}
