// Stand-in for a host through which compiled code reads icons.
package androidx.biometric

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete

object ErrorUtils {
    @JvmStatic
    fun getContentCopy() = Icons.Filled.ContentCopy

    @JvmStatic
    fun getDelete() = Icons.Filled.Delete
}
