// Stand-in for Compose animation core: the state of an infinite transition's child animation; nothing animates.
package androidx.compose.animation.core

class AnimationVector1D

interface TwoWayConverter<T, V>

object FloatToVector : TwoWayConverter<Float, AnimationVector1D>

class InfiniteRepeatableSpec<T>

class TargetBasedAnimation<T, V>(
    val animationSpec: InfiniteRepeatableSpec<T>,
    val typeConverter: TwoWayConverter<T, V>,
    val initialValue: T,
    val targetValue: T,
    val initialVelocityVector: V?,
)

class InfiniteTransition {
    var refreshChildNeeded = false

    /**
     * Unlike Compose, where this state's value moves each frame, nothing here updates it.
     */
    inner class TransitionAnimationState<T, V>(var initialValue: T, var targetValue: T, var animation: TargetBasedAnimation<T, V>) {
        val infiniteTransition: InfiniteTransition get() = this@InfiniteTransition
        var isFinished = false
        var startOnTheNextFrame = false
    }
}
