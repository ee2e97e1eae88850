// Stand-in for Compose animation: AnimatedVisibility shows or hides its content at once.
package androidx.compose.animation

interface AnimatedVisibilityScope

private object VisibleScope : AnimatedVisibilityScope

/** Shows [content] while [visible]; nothing animates. */
fun AnimatedVisibility(visible: Boolean, content: AnimatedVisibilityScope.() -> Unit) {
    if (visible) VisibleScope.content()
}
