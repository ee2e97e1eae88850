// Stand-in for Compose UI's graphics: shapes and a path that keeps the outlines added to it; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.RoundRect

interface Shape

/** A colour as 0xAARRGGBB. */
class Color(val value: Long) {
    fun copy(alpha: Float) = Color((value and 0xFFFFFF) or ((alpha * 255).toLong() shl 24))
}

object ColorKt {
    @JvmField
    val RectangleShape: Shape = object : Shape {}
}

class AndroidPath {
    val roundRects = ArrayList<RoundRect>()

    companion object {
        @JvmStatic
        fun `addRoundRect$default`(path: AndroidPath, roundRect: RoundRect) {
            path.roundRects.add(roundRect)
        }
    }
}
