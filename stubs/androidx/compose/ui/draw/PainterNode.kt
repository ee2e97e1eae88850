// Stand-in for the placement block that compiled measure code hands to layout: the child goes at 0, 0.
package androidx.compose.ui.draw

import androidx.compose.ui.layout.Placeable

class `PainterNode$$ExternalSyntheticLambda0`(private val placeable: Placeable, private val id: Byte) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = scope.place(placeable, 0, 0)
}
