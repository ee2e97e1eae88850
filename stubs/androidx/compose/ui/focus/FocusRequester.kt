// Stand-in for Compose UI's focus: a requester that records that focus was asked for.
package androidx.compose.ui.focus

class FocusRequester {
    var focusRequested = false
        private set

    fun requestFocus() {
        focusRequested = true
    }
}
