// Stand-in for Compose UI's layout callbacks and measure types: nothing is measured, so no size is ever reported.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this

/** What a measure block places: a child measured to a size. */
abstract class Placeable(val width: Int, val height: Int) {
    abstract class PlacementScope {
        abstract fun place(placeable: Placeable, x: Int, y: Int)
    }
}

interface Measurable {
    fun measure_BRTryo0(constraints: Long): Placeable
}

class MeasureResult(val width: Int, val height: Int, val placementBlock: (Placeable.PlacementScope) -> Unit)

interface MeasureScope {
    fun roundToPx_0680j_4(dp: Float): Int

    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: (Placeable.PlacementScope) -> Unit) =
        MeasureResult(width, height, placementBlock)
}
