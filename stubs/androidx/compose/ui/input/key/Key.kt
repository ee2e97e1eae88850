// Stand-in for Compose UI's key input: a key event wraps the platform's; the device sends none.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)

fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEvent) -> Boolean): Modifier = this
