// Stand-in for the host through which compiled code reads string resources.
package androidx.compose.ui.geometry

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object RectKt {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = stringResource(id)
}
