// Stand-in for the host through which compiled code sets a background: nothing is drawn, so the modifier stays.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ImageKt {
    @JvmStatic
    fun background_bw27NRU(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier
}
