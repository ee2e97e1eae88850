/*
 * Maps a byte id to one piece of UI. Ids 6 and 16 give an icon with a content description; the
 * other handled ids give a single Text from a string resource; an unknown id throws when composed.
 * EntropyDialogLambda(id) builds an instance of the same class.
 */
package org.talrelix.ui.screens.generatepubkey

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/**
 * Composable singletons picked by [id]: 1-4 are the entropy dialog's texts, 5-11 the generate
 * screen's, 12-16 the help screen's, 19-29 the host editor's. The other ids belong to screens that are not in the app yet.
 */
class `EntropyDialogKt$$ExternalSyntheticLambda4`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The two icon ids return before the string lookup.
        if (id.toInt() == 6) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.button_navigate_up))
            return
        }
        if (id.toInt() == 16) {
            Icon(Icons.Default.Keyboard, contentDescription = stringResource(R.string.help_external_keyboards))
            return
        }
        // Only a resource id is picked here, so every text branch ends in the single Text call
        // below; for example, id 9 yields prompt_nickname. Ids 17, 18, anything below 1 and
        // anything above 29 fall to else.
        val text = when (id.toInt()) {
            1 -> R.string.entropy_title
            2 -> R.string.entropy_instructions
            3 -> R.string.entropy_pad
            4 -> R.string.delete_neg
            5 -> R.string.pubkey_generate_title
            7 -> R.string.pubkey_type
            8 -> R.string.pubkey_size
            9 -> R.string.prompt_nickname
            10 -> R.string.prompt_password_can_be_blank
            11 -> R.string.pubkey_password_again
            12 -> R.string.title_help
            13 -> R.string.help_terminal
            14 -> R.string.help_local_guide
            15 -> R.string.log_save_tombstone
            19 -> R.string.title_host_editor
            20 -> R.string.hosteditor_save
            21 -> R.string.hosteditor_label_username
            22 -> R.string.hosteditor_label_hostname
            23 -> R.string.hosteditor_hostname_required
            24 -> R.string.hosteditor_label_port
            25 -> R.string.hosteditor_port_invalid
            26 -> R.string.hosteditor_label_pubkey
            27 -> R.string.hosteditor_label_profile
            28 -> R.string.hosteditor_label_color
            29 -> R.string.hosteditor_section_connection
            else -> error("EntropyDialogKt\$\$ExternalSyntheticLambda4($id) belongs to a screen that is not in the app yet")
        }
        Text(stringResource(text))
    }
}

/** The host editor's name for the class above. */
@Suppress("FunctionName")
fun EntropyDialogLambda(id: Byte) = `EntropyDialogKt$$ExternalSyntheticLambda4`(id)
