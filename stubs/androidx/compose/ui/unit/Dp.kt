// Stand-in for Compose UI's units, IntRect, Velocity (two floats packed in a Long, x high) and Density.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    companion object {
        /** Equal as Float.compare has it, so NaN equals NaN. */
        @JvmStatic
        fun equals_impl0(a: Float, b: Float) = a.compareTo(b) == 0
    }
}

val Int.dp: Dp get() = Dp(toFloat())

class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int)

object Velocity {
    @JvmStatic
    fun getX_impl(packed: Long) = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun getY_impl(packed: Long) = Float.fromBits(packed.toInt())

    @JvmStatic
    fun toString_impl(packed: Long) = "(${getX_impl(packed)}, ${getY_impl(packed)}) px/sec"
}

/** Pixels per dp. */
class Density(val density: Float) {
    fun toPx_0680j_4(dp: Float): Float = dp * density

    fun Int.toDp() = Dp(this / density)
}

class IntSize(val width: Int, val height: Int)
