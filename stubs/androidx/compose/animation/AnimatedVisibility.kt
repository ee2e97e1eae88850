// Stand-in for Compose animation's scope of AnimatedVisibility content.
package androidx.compose.animation

interface AnimatedVisibilityScope
