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

    @JvmStatic
    fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String = stringResource(id, *formatArgs)

    /** The rectangle at a packed offset with a packed size. */
    @JvmStatic
    fun Rect_tz77jQw(offset: Long, size: Long): Rect {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Rect(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}
