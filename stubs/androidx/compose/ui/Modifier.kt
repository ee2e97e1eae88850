// Stand-in for Compose UI's Modifier and Alignment: only what the tree records is kept.
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode

interface Modifier {
    /** What a node takes from the chain: test tags, clicks, descriptions. */
    val elements: List<(LayoutNode) -> Unit> get() = emptyList()

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else Chain(elements + other.elements)

    private class Chain(override val elements: List<(LayoutNode) -> Unit>) : Modifier

    companion object : Modifier {
        override fun then(other: Modifier): Modifier = other
    }
}

/** Adds an element that sets something on the node the modifier lands on. */
fun Modifier.element(apply: (LayoutNode) -> Unit): Modifier = then(object : Modifier {
    override val elements = listOf(apply)
})

interface Alignment {
    interface Horizontal
    interface Vertical

    private class Bias(val name: String) : Alignment, Horizontal, Vertical {
        override fun toString() = name
    }

    companion object {
        val TopStart: Alignment = Bias("TopStart")
        val Center: Alignment = Bias("Center")
        val CenterHorizontally: Horizontal = Bias("CenterHorizontally")
        val Start: Horizontal = Bias("Start")
        val Top: Vertical = Bias("Top")
        val CenterVertically: Vertical = Bias("CenterVertically")
    }
}

/** The host that compiled code calls to resolve a modifier for a node. */
object KeepScreenOnKt {
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier
}
