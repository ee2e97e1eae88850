/*
 * Holds a single captured function and a classId that picks one of four bodies. Ids 0 and 2, and
 * any other value, draw the same full-width button with vertical padding of 8; each uses onClick
 * as its click handler and a different shared label. Id 1 is a measure function instead: it calls
 * the captured function to get a height in Dp and measures the child with that height clamped to
 * the incoming constraints. It then lays the child out at the child's own size.
 */
package org.talrelix.ui.screens.help

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.`PainterNode$$ExternalSyntheticLambda0`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp

/* synthetic */
@Suppress("UNCHECKED_CAST")
class HelpScreenLambda16(
    @JvmField val onClick: Function0<Any?>,
    @JvmField val classId: Byte
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // In the button bodies arg2 is the changed mask and arg1 the Composer; arg0 is not
                // read.
                val changed = arg2 as Int
                val composer = arg1 as Composer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.FillWholeMaxWidth, 0.0f, 8.0f, 1)
                    val content = `ComposableSingletons$HelpScreenKt`.`lambda$367910435`
                    CardKt.Button(onClick as Function0<Unit>, modifier, false, null, null, null, null, content,
                        composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = arg0 as MeasureScope
                val measurable = arg1 as Measurable
                val constraints = arg2 as Constraints
                // The height is read again on every measure pass by calling the captured function,
                // which must return a Dp.
                val height = (onClick.invoke() as Dp).value
                // An unspecified height leaves the child at zero height
                val constrainedHeight = ConstraintsKt.constrainHeight_K40F9xA(
                    if (!Dp.equals_impl0(height, Float.NaN)) scope.roundToPx_0680j_4(height) else 0,
                    constraints.value)
                // The child is measured with a copy of the incoming constraints that carries the
                // clamped height; for example, 48 dp at density 2 gives 96 px, which becomes 80 if
                // the maximum height is 80.
                val placeable = measurable.measure_BRTryo0(
                    Constraints.`copy_Zbe2FdA$default`(constraints.value, 0, 0, constrainedHeight, 0, 11))
                val placement = `PainterNode$$ExternalSyntheticLambda0`(placeable, 15)
                // The layout takes the size of the placeable and has no alignment lines.
                return scope.layout(placeable.width, placeable.height, emptyMap(), placement)
            }
            2 -> {
                val changed = arg2 as Int
                val composer = arg1 as Composer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.FillWholeMaxWidth, 0.0f, 8.0f, 1)
                    val content = `ComposableSingletons$HelpScreenKt`.`lambda$1664365349`
                    CardKt.Button(onClick as Function0<Unit>, modifier, false, null, null, null, null, content,
                        composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val changed = arg2 as Int
                val composer = arg1 as Composer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.FillWholeMaxWidth, 0.0f, 8.0f, 1)
                    val content = `ComposableSingletons$HelpScreenKt`.`_lambda$_1334147033`
                    CardKt.Button(onClick as Function0<Unit>, modifier, false, null, null, null, null, content,
                        composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
