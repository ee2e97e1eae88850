// Stand-in for Jetpack Compose's runtime: a small composition that builds a tree of LayoutNodes.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.CLASS,
)
annotation class Composable

interface Composer {
    /** Callers pass the low bit of their changed flags first, then whether their parameters changed. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean

    fun skipToGroupEnd()

    companion object {
        /** What a slot holds before anything was remembered in it. */
        val Empty: NeverEqualPolicy = object : NeverEqualPolicy() {
            override fun toString() = "Empty"
        }
    }
}

/** The type that compiled code gives [Composer.Empty]. */
open class NeverEqualPolicy

/** Told when a remembered value enters or leaves the composition. */
interface RememberObserver {
    fun onRemembered() {}
    fun onForgotten()
}

/**
 * The one composer of a composition. Slots are kept by group path and position, so a value
 * remembered at one place in the tree survives recomposition; slots that a pass does not visit
 * are forgotten.
 */
class GapComposer(private val content: () -> Unit) : Composer {
    private class Frame(val path: String, val node: LayoutNode, val locals: Map<CompositionLocal<*>, Any?>) {
        val counts = HashMap<String, Int>()
        var slot = 0
        fun child(key: String): String {
            val n = counts.getOrDefault(key, 0)
            counts[key] = n + 1
            return "$path/$key#$n"
        }
    }

    private class Entry(val keys: Array<out Any?>, val value: Any?)

    private val slots = HashMap<String, Any?>()
    private val visited = HashSet<String>()
    private val stack = ArrayList<Frame>()
    private var lastSlot = ""
    private var invalid = false
    private var scheduled = false
    private val handler = Handler(Looper.getMainLooper())
    private val remembered = ArrayList<RememberObserver>()
    var disposed = false
        private set

    /** The screen as the last pass built it. */
    var root = LayoutNode("Root")
        private set

    /** New nodes are always created: the tree is built anew on each pass. */
    val inserting: Boolean get() = true

    val compositeKeyHashCode: Long get() = frame.path.hashCode().toLong()

    private val frame get() = stack.last()

    val currentNode: LayoutNode get() = frame.node

    fun compose() {
        if (disposed) return
        val previous = current
        current = this
        invalid = false
        visited.clear()
        root = LayoutNode("Root")
        stack.clear()
        stack.add(Frame("", root, emptyMap()))
        try {
            content()
        } finally {
            stack.clear()
            current = previous
        }
        val gone = slots.keys.filter { it !in visited }
        for (key in gone) forget(slots.remove(key))
        val entered = ArrayList(remembered)
        remembered.clear()
        entered.forEach { it.onRemembered() }
        if (invalid) invalidate()
    }

    fun dispose() {
        disposed = true
        slots.values.forEach { forget(it) }
        slots.clear()
        compositions.remove(this)
    }

    private fun forget(value: Any?) {
        val v = if (value is Entry) value.value else value
        if (v is RememberObserver) v.onForgotten()
    }

    /** Schedules a new pass on the main looper; a write during a pass asks for one more. */
    fun invalidate() {
        if (current === this) {
            invalid = true
            return
        }
        if (scheduled || disposed) return
        scheduled = true
        handler.post {
            scheduled = false
            compose()
        }
    }

    // Groups and nodes

    fun startGroup(key: Any?) {
        val f = frame
        stack.add(Frame(f.child("g$key"), f.node, f.locals))
    }

    fun endGroup() {
        stack.removeAt(stack.size - 1)
    }

    fun startReplaceGroup(key: Int) = startGroup(key)

    fun endReplaceGroup() = endGroup()

    fun startNode(node: LayoutNode) {
        val f = frame
        f.node.children.add(node)
        stack.add(Frame(f.child(node.kind), node, f.locals))
    }

    fun endNode() = endGroup()

    /** end(true) closes a node, end(false) a replace group. */
    fun end(isNode: Boolean) = if (isNode) endNode() else endGroup()

    fun startReusableNode() {}

    fun <T> createNode(factory: () -> T) {
        startNode(factory() as LayoutNode)
    }

    fun useNode() {}

    /** Every body runs: nothing is skipped. */
    override fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = true

    override fun skipToGroupEnd() {}

    // Slots

    private fun nextSlot(): String {
        val key = "${frame.path}@${frame.slot++}"
        visited.add(key)
        lastSlot = key
        return key
    }

    fun rememberedValue(): Any? {
        val key = nextSlot()
        return if (slots.containsKey(key)) slots[key] else Composer.Empty
    }

    fun updateRememberedValue(value: Any?) {
        val old = slots.put(lastSlot, value)
        if (old !== value) forget(old)
        if (value is RememberObserver) remembered.add(value)
    }

    fun changed(value: Any?): Boolean {
        val key = nextSlot()
        val had = slots.containsKey(key)
        val old = slots.put(key, value)
        return !had || old != value
    }

    fun changedInstance(value: Any?): Boolean {
        val key = nextSlot()
        val had = slots.containsKey(key)
        val old = slots.put(key, value)
        return !had || old !== value
    }

    /** Source-style remember: the slot is named by the calculation's call site. */
    fun <T> cache(site: Any, keys: Array<out Any?>, calculation: () -> T): T {
        val f = frame
        val key = f.child("r" + site.javaClass.name).let { "$it@" }
        visited.add(key)
        val entry = slots[key] as Entry?
        if (entry != null && entry.keys.contentEquals(keys)) {
            @Suppress("UNCHECKED_CAST")
            return entry.value as T
        }
        forget(entry)
        val value = calculation()
        slots[key] = Entry(keys, value)
        if (value is RememberObserver) remembered.add(value)
        return value
    }

    // Composition locals

    fun <T> consume(local: CompositionLocal<T>): T {
        val locals = frame.locals
        @Suppress("UNCHECKED_CAST")
        return if (locals.containsKey(local)) locals[local] as T else local.defaultValue
    }

    fun currentCompositionLocalScope(): Map<CompositionLocal<*>, Any?> = frame.locals

    fun provide(values: Array<out ProvidedValue<*>>, content: () -> Unit) {
        val f = frame
        val locals = HashMap(f.locals)
        values.forEach { locals[it.local] = it.value }
        stack.add(Frame(f.child("locals"), f.node, locals))
        try {
            content()
        } finally {
            endGroup()
        }
    }

    companion object {
        /** The composer whose pass is running. */
        @JvmStatic
        var current: GapComposer? = null
            private set

        internal val compositions = java.util.concurrent.CopyOnWriteArraySet<GapComposer>()

        /** A state write: every live composition recomposes. */
        @JvmStatic
        fun invalidateAll() {
            compositions.forEach { it.invalidate() }
        }

        @JvmStatic
        fun start(content: () -> Unit): GapComposer {
            val composer = GapComposer(content)
            compositions.add(composer)
            composer.compose()
            return composer
        }
    }
}

val currentComposer: GapComposer
    get() = GapComposer.current ?: error("Not in a composition")
