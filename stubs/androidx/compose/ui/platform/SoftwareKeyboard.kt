// Stand-in for Compose UI's software keyboard controller: it records whether the keyboard is shown.
package androidx.compose.ui.platform

interface SoftwareKeyboardController {
    fun show()

    fun hide()
}

class DelegatingSoftwareKeyboardController : SoftwareKeyboardController {
    var visible = false
        private set

    override fun show() {
        visible = true
    }

    override fun hide() {
        visible = false
    }
}
