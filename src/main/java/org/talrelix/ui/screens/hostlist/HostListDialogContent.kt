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
    override fun invoke(p1: Composer, p2: Int) {
        val i = Updater.updateChangedFlags(changedFlags or 0x1)
        // Only the low byte of kind counts. 0 forgets the host keys, 1 deletes the host, and every
        // other value shows the disconnect dialog.
        when (kind.toInt() and 0xFF) {
            0 -> ForgetHostKeysDialog(host, onConfirm, onDismiss, p1, i)
            1 -> HostDeleteDialog(host, onConfirm, onDismiss, p1, i)
            else -> HostDisconnectDialog(host, onConfirm, onDismiss, p1, i)
        }
    }
}
