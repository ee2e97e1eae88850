// Stand-in for an outlined helper that compiled code calls to set a node's key hash.
package androidx.collection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.LayoutNode

object `ObjectListKt$$ExternalSyntheticOutline0` {
    @JvmStatic
    fun m(hash: Int, composer: Composer, setter: (LayoutNode, Int) -> Unit, composer2: Composer) =
        Updater.set_impl(composer, hash, setter)
}
