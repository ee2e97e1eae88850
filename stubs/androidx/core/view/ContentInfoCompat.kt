// Stand-in for androidx.core.view's ContentInfoCompat and SoftwareKeyboardControllerCompat.
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View

class ContentInfoCompat(val compat: Compat) {
    interface BuilderCompat {
        fun build(): ContentInfoCompat
        fun setExtras(bundle: Bundle?)
        fun setFlags(flags: Int)
        fun setLinkUri(uri: Uri?)
    }

    interface Compat {
        fun getClip(): ClipData
        fun getFlags(): Int
        fun getSource(): Int
        /**
         * Non-null here, whereas androidx.core's getWrapped is nullable and gives null below API
         * 31.
         */
        fun getWrapped(): ContentInfo
    }
}

class SoftwareKeyboardControllerCompat {
    class Impl30(val kind: Int, @JvmField var mView: View?)
}
