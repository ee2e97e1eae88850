// Stand-in for androidx.core.view.MenuHostHelper, which the first commit uses as the Flow type of Room queries.
package androidx.core.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class MenuHostHelper<T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
