// Stand-in for a host through which compiled code reads icons.
package androidx.compose.ui.geometry

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Palette

object OffsetKt {
    @JvmStatic
    fun getMoreVert() = Icons.Filled.MoreVert

    @JvmStatic
    fun getPalette() = Icons.Filled.Palette
}
