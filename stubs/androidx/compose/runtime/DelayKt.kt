// Stand-in for the host through which compiled code calls kotlinx.coroutines' launch.
package androidx.compose.runtime

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DelayKt {
    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
