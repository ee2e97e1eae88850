// Stand-in for Compose foundation's window insets: the device has no system bars or keyboard to pad for.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

@RequiresOptIn
annotation class ExperimentalLayoutApi

class WindowInsets {
    companion object
}

val WindowInsets.Companion.imeAnimationTarget get() = WindowInsets()

fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = this

fun Modifier.consumeWindowInsets(paddingValues: PaddingValues): Modifier = this
