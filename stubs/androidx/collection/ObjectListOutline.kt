// Stand-in for outlined helpers that compiled code calls: set a node's key hash, join three strings.
package androidx.collection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.LayoutNode

object `ObjectListKt$$ExternalSyntheticOutline0` {
    @JvmStatic
    fun m(hash: Int, composer: Composer, setter: (LayoutNode, Int) -> Unit, composer2: Composer) =
        Updater.set_impl(composer, hash, setter)

    @JvmStatic
    fun m(a: String, b: String, c: String) = a + b + c
}
