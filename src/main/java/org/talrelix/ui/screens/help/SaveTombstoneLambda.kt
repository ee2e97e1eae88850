/*
 * Receives the result of a document picker. When a Uri comes back, it starts a coroutine in
 * uiScope that hands the view model, the Uri, the context and the status message state to the
 * tombstone-saving task; a null result does nothing.
 */
package org.talrelix.ui.screens.help

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.DelayKt

/* synthetic */
class SaveTombstoneLambda(
    @JvmField val uiScope: CoroutineScope,
    @JvmField val logViewerViewModel: LogViewerViewModel,
    @JvmField val context: Context,
    @JvmField val statusMessage: MutableState<String>
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        val uri = result as Uri?
        // A null uri means the save dialog was cancelled
        if (uri != null) {
            // The returned Job is not kept, so this callback cannot cancel the save once it has
            // started.
            DelayKt.`launch$default`(uiScope, null, `HelpScreenKt$LogViewerDialog$saveTombstone$1$1$1`(
                logViewerViewModel, uri, context, statusMessage, null), 3)
        }
        return Unit
    }
}
