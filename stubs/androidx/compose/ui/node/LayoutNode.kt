// Stand-in for Compose UI's layout nodes: nothing is drawn, the tree of nodes is the screen.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import java.util.TreeSet

class LayoutNode(var kind: String = "Layout") {
    var text: String? = null
    /** A content description, or a field's label. */
    var label: String? = null
    var tag: String? = null
    var enabled = true
    var checked: Boolean? = null
    var value: String? = null
    var onClick: (() -> Unit)? = null
    var onValueChange: ((String) -> Unit)? = null
    var onCheckedChange: ((Boolean) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    val children = ArrayList<LayoutNode>()
    var depth = 0
    var owner: Any? = null

    fun isAttached() = owner != null

    fun applyModifier(modifier: Modifier) = modifier.elements.forEach { it(this) }

    /** Every node under this one, this one first. */
    fun flatten(): List<LayoutNode> = listOf(this) + children.flatMap { it.flatten() }

    fun describe(): String = buildString {
        append(kind)
        text?.let { append(" \"").append(it).append('"') }
        label?.let { append(" label=\"").append(it).append('"') }
        value?.let { append(" value=\"").append(it).append('"') }
        tag?.let { append(" tag=").append(it) }
        checked?.let { append(" checked=").append(it) }
        if (!enabled) append(" disabled")
        if (onClick != null) append(" [click]")
    }

    fun dump(out: StringBuilder = StringBuilder(), depth: Int = 0): StringBuilder {
        out.append("  ".repeat(depth)).append(describe()).append('\n')
        children.forEach { it.dump(out, depth + 1) }
        return out
    }

    companion object {
        @JvmField
        val Constructor: () -> LayoutNode = { LayoutNode() }
    }
}

/** A layout's rule, named for the kind of node it makes. */
class MeasurePolicy(val kind: String)

interface ComposeUiNode {
    companion object {
        @JvmField
        val SetMeasurePolicy: (LayoutNode, MeasurePolicy) -> Unit = { node, policy -> node.kind = policy.kind }

        /** Locals are read through the composer; the node keeps none. */
        @JvmField
        val SetResolvedCompositionLocals: (LayoutNode, Any?) -> Unit = { _, _ -> }

        /** Nodes are made anew on each pass, so no key hash is needed to match them. */
        @JvmField
        val SetCompositeKeyHash: (LayoutNode, Int) -> Unit = { _, _ -> }

        @JvmField
        val SetModifier: (LayoutNode, Modifier) -> Unit = { node, modifier -> node.applyModifier(modifier) }
    }
}

class SortedSet(comparator: Comparator<LayoutNode>) : TreeSet<LayoutNode>(comparator)

object HitTestResultKt {
    @JvmField
    val DepthComparator = compareBy<LayoutNode>({ it.depth }, { System.identityHashCode(it) })
}
