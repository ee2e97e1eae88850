// Stand-in for Compose UI's geometry: sizes and rectangles as plain values; two Floats pack into a Long.
package androidx.compose.ui.geometry

class Size(val packedValue: Long)

class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** The corner radii are packed (x, y) pairs. */
class RoundRect(
    val left: Float, val top: Float, val right: Float, val bottom: Float,
    val topLeft: Long, val topRight: Long, val bottomRight: Long, val bottomLeft: Long,
)
