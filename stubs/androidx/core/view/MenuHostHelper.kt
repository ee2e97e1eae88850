// Stand-in for androidx.core.view.MenuHostHelper, which the first commit uses as the Flow type of Room queries and as an InputContentInfoCompat.
package androidx.core.view

import android.content.ClipDescription
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

abstract class MenuHostHelper<T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}

/** The content info before API 25: a holder of its three values. */
fun MenuHostHelper(contentUri: Uri, description: ClipDescription, linkUri: Uri, kind: Int): MenuHostHelper<Any> =
    object : MenuHostHelper<Any>(flowOf(contentUri, description, linkUri)) {}
