// Stand-in for Compose UI's Lsq2VelocityTracker: one tracker per axis.
package androidx.compose.ui.input.pointer.util

class VelocityTracker1D {
    var velocity = 0f

    fun calculateVelocity(maximumVelocity: Float) = velocity.coerceIn(-maximumVelocity, maximumVelocity)
}

class Lsq2VelocityTracker {
    val xVelocityTracker = VelocityTracker1D()
    val yVelocityTracker = VelocityTracker1D()
}
