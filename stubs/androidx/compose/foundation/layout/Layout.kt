// Stand-in for Compose foundation's layouts: Box, Column and Row nest nodes; sizes are not kept.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Makes a node of [kind] with [modifier] applied, runs [setup] on it and its [content] in it. */
fun layoutNode(kind: String, modifier: Modifier = Modifier, setup: LayoutNode.() -> Unit = {}, content: () -> Unit = {}): LayoutNode {
    val node = LayoutNode(kind)
    node.applyModifier(modifier)
    node.setup()
    val composer = currentComposer
    composer.startNode(node)
    try {
        content()
    } finally {
        composer.endNode()
    }
    return node
}

interface BoxScope
interface ColumnScope {
    fun Modifier.weight(weight: Float): Modifier = this
}

interface RowScope {
    fun Modifier.weight(weight: Float): Modifier = this
}

/** A column's scope: compiled content casts the shared scope object below to it. */
open class ColumnScopeInstance : ColumnScope

/**
 * One object serves as the Box, Column and Row scope here, where Compose keeps a separate scope
 * instance for each.
 */
private object Scopes : ColumnScopeInstance(), BoxScope, RowScope {
    override fun Modifier.weight(weight: Float): Modifier = this
}

/**
 * contentAlignment is ignored here, while Compose's Box places each child by it.
 */
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable BoxScope.() -> Unit = {}) {
    layoutNode("Box", modifier) { Scopes.content() }
}

/**
 * The arrangement and alignment are ignored here and in Row, while Compose spaces and aligns
 * children by them.
 */
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    layoutNode("Column", modifier) { Scopes.content() }
}

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    layoutNode("Row", modifier) { Scopes.content() }
}

/** Runs a compiled or source content block with the shared scope object. */
fun invokeInScope(block: Any?) = invokeComposable(block, Scopes)

/**
 * These arrangements are bare named markers with no spacing logic, unlike Compose's, which compute
 * where each child goes.
 */
object Arrangement {
    interface Vertical
    interface Horizontal

    class SpacedAligned(val space: Float, val alignment: Any?) : Vertical, Horizontal

    private class Named(val name: String) : Vertical, Horizontal

    val Top: Vertical = Named("Top")
    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val SpaceBetween: Horizontal = Named("SpaceBetween")

    fun spacedBy(space: Dp): SpacedAligned = SpacedAligned(space.value, null)
}

interface PaddingValues {
    fun calculateTopPadding(): Dp = Dp((this as PaddingValuesImpl).top)

    fun calculateBottomPadding(): Dp = Dp((this as PaddingValuesImpl).bottom)
}

fun PaddingValues.calculateStartPadding(layoutDirection: LayoutDirection) = Dp((this as PaddingValuesImpl).start)

fun PaddingValues.calculateEndPadding(layoutDirection: LayoutDirection) = Dp((this as PaddingValuesImpl).end)

class PaddingValuesImpl(val start: Float, val top: Float, val end: Float, val bottom: Float) : PaddingValues

fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(start.value, top.value, end.value, bottom.value)

// Sizes and padding place nothing here: these modifiers leave the chain as it is.
fun Modifier.fillMaxSize(): Modifier = this
fun Modifier.fillMaxWidth(): Modifier = this
fun Modifier.padding(padding: PaddingValues): Modifier = this
fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = this
fun Modifier.weight(weight: Float): Modifier = this

/** Hosts that compiled code calls for padding, alignment and arrangements. */
object OffsetKt {
    @JvmField
    val Top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val End_2: Arrangement.Horizontal = Arrangement.End

    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier

    @JvmStatic
    fun padding_3ABfNKs(modifier: Modifier, all: Float): Modifier = modifier

    @JvmStatic
    fun `padding_qDBjuR0$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier

    @JvmStatic
    fun align(modifier: Modifier, alignment: Alignment): Modifier = modifier

    @JvmStatic
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier
}

object SizeKt {
    @JvmField
    val FillWholeMaxSize: Modifier = Modifier

    @JvmField
    val FillWholeMaxWidth: Modifier = Modifier
}

object BoxKt {
    /**
     * alignment and propagateMinConstraints are ignored here, whereas Compose builds the Box
     * policy from them.
     */
    @JvmStatic
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = MeasurePolicy("Box")
}

object RowKt {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        MeasurePolicy("Row")
}

object ColumnKt {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        MeasurePolicy("Column")
}
