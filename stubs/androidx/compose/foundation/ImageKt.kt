// Stand-in for the host through which compiled code sets a background and scrolling: nothing is drawn or scrolled, so the modifier stays.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ImageKt {
    @JvmStatic
    fun background_bw27NRU(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier

    @JvmStatic
    fun rememberScrollState(composer: Composer) = ScrollState()

    @JvmStatic
    fun `verticalScroll$default`(modifier: Modifier, state: ScrollState, enabled: Boolean, mask: Int): Modifier = modifier
}

class ScrollState
