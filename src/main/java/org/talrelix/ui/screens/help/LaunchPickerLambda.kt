package org.talrelix.ui.screens.help

import androidx.activity.compose.ManagedActivityResultLauncher

/* synthetic */
class LaunchPickerLambda(
    @JvmField val launcher: ManagedActivityResultLauncher<Any?, *>,
    @JvmField val classId: Byte
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            // This passes the suggested file name for the save dialog. Any other classId opens a
            // picker that accepts every MIME type.
            0 -> launcher.launch("talrelix-tombstone.pb")
            else -> launcher.launch(arrayOf("*/*"))
        }
        return Unit
    }
}
