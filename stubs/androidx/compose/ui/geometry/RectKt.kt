// Stand-in for the host through which compiled code reads string resources and an icon.
package androidx.compose.ui.geometry

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object RectKt {
    @JvmStatic
    fun getLock() = Icons.Filled.Lock

    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = stringResource(id)
}
