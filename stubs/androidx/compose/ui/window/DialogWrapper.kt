// Stand-in for Compose UI's dialog window wrapper: it keeps the parameters a dialog was last given.
package androidx.compose.ui.window

import androidx.compose.ui.unit.LayoutDirection

class DialogProperties

class DialogWrapper {
    var onDismissRequest: () -> Unit = {}
        private set
    var properties = DialogProperties()
        private set
    var layoutDirection = LayoutDirection.Ltr
        private set

    fun updateParameters(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        this.layoutDirection = layoutDirection
    }
}
