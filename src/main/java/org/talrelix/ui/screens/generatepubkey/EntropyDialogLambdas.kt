package org.talrelix.ui.screens.generatepubkey

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/**
 * Composable singletons picked by [id]: 19-29 are the host editor's texts. The other ids belong to
 * screens that are not in the app yet.
 */
class `EntropyDialogKt$$ExternalSyntheticLambda4`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val text = when (id.toInt()) {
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
