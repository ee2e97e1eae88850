/*
 * Shows one of three confirmation dialogs for a host, chosen by kind: 0 forgets host keys, 1
 * deletes, and any other value disconnects. Each dialog gets the stored changedFlags with bit 1
 * set, while the passed changed is ignored.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import org.talrelix.data.entity.Host

@Suppress("LongParameterList")
class HostListDialogContent(
    val host: Host,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val kind: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = Updater.updateChangedFlags(changedFlags or 0x1)
        when (kind.toInt() and 0xFF) {
            0 -> ForgetHostKeysDialog(host, onConfirm, onDismiss, composer, updatedFlags)
            1 -> HostDeleteDialog(host, onConfirm, onDismiss, composer, updatedFlags)
            else -> HostDisconnectDialog(host, onConfirm, onDismiss, composer, updatedFlags)
        }
    }
}
