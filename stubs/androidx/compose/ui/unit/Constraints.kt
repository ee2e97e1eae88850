// Stand-in for Compose UI's constraints: min and max width and height, 16 bits each in a Long.
package androidx.compose.ui.unit

class Constraints(val value: Long) {
    companion object {
        internal fun field(value: Long, index: Int) = (value shr (16 * index) and 0xFFFF).toInt()

        /** A copy of [value] with the fields whose bit in [mask] is clear replaced (minWidth, maxWidth, minHeight, maxHeight). */
        @JvmStatic
        fun `copy_Zbe2FdA$default`(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
            listOf(minWidth, maxWidth, minHeight, maxHeight).foldIndexed(0L) { i, packed, new ->
                packed or ((if (mask and (1 shl i) != 0) field(value, i) else new).toLong() and 0xFFFF shl (16 * i))
            }
    }
}

object ConstraintsKt {
    @JvmStatic
    fun constrainHeight_K40F9xA(height: Int, constraints: Long): Int =
        height.coerceIn(Constraints.field(constraints, 2), Constraints.field(constraints, 3))
}
