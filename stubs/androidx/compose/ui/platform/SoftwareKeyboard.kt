// Stand-in for Compose UI's software keyboard controller interface.
package androidx.compose.ui.platform

interface SoftwareKeyboardController {
    fun show()

    fun hide()
}
