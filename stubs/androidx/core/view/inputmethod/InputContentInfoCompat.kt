// Stand-in for androidx.core's InputContentInfoCompat, over the platform's InputContentInfo.
package androidx.core.view.inputmethod

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class InputContentInfoCompat {
    class InputContentInfoCompatApi25Impl(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        val info = InputContentInfo(contentUri, description, linkUri)
    }
}
