// Stand-in for Jetpack Compose's runtime: state, remember, effects and composition locals.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps state, remembered values, effects and composition locals in the current composer's cache,
 * and starts each effect when it is remembered and stops it when it is forgotten.
 */
interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

/** A state whose writes make every composition run again. */
class SnapshotMutableState<T>(initial: T) : MutableState<T> {
    @Volatile
    private var current = initial
    override var value: T
        get() = current
        set(value) {
            if (current != value) {
                current = value
                GapComposer.invalidateAll()
            }
        }

    override fun toString() = "MutableState(value=$current)"
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)

/** An Int state; compiled code writes it through setIntValue. */
class ParcelableSnapshotMutableIntState(initial: Int) : MutableState<Int> by SnapshotMutableState(initial) {
    fun setIntValue(value: Int) {
        this.value = value
    }
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

fun <T> remember(calculation: () -> T): T = currentComposer.cache(calculation, emptyArray(), calculation)

fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.cache(calculation, arrayOf(key1), calculation)

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.cache(calculation, arrayOf(key1, key2), calculation)

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    currentComposer.cache(calculation, arrayOf(key1, key2, key3), calculation)

/** Runs [content] in a group of its own, so its slots follow [key] and not its position. */
fun key(vararg keys: Any?, content: () -> Unit) {
    val composer = currentComposer
    composer.startGroup(keys.joinToString(","))
    try {
        content()
    } finally {
        composer.endGroup()
    }
}

// Effects: what lives while its call site stays in the composition.

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

interface DisposableEffectResult {
    fun dispose()
}

private class DisposableEffectImpl(val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
    }
}

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    currentComposer.cache(effect, keys) { DisposableEffectImpl(effect) }
}

private class FlowCollector<T>(val flow: Flow<T>, initial: T, val context: CoroutineContext) : RememberObserver {
    val state = SnapshotMutableState(initial)
    private var job: Job? = null
    override fun onRemembered() {
        // Collects in a new scope on the main dispatcher, while Compose collects in the
        // composition's effect context, so this job is not a child of the composition.
        job = CoroutineScope(Dispatchers.Main).launch {
            if (context == EmptyCoroutineContext) {
                flow.collect { state.value = it }
            } else {
                withContext(context) { flow.collect { state.value = it } }
            }
        }
    }

    override fun onForgotten() {
        job?.cancel()
    }
}

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val flow = this
    return currentComposer.cache(this, arrayOf(flow, context)) { FlowCollector<R>(flow, initial, context) }.state
}

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

// Composition locals

abstract class CompositionLocal<T>(private val defaultFactory: () -> T) {
    // Calls the factory on every read, while Compose computes the default once and keeps it.
    val defaultValue: T get() = defaultFactory()
    val current: T get() = currentComposer.consume(this)
}

class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.provide(values, content)
}

/** The restart and set helpers that compiled composables call. */
object Updater {
    /**
     * Returns the flags as given, while Compose's runtime rewrites their changed bits.
     */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags

    @JvmStatic
    fun <T> set_impl(composer: Composer, value: T, block: Function2<LayoutNode, T, Unit>) {
        block((composer as GapComposer).currentNode, value)
    }

    /** Nodes are new on each pass, so there is nothing to reconcile. */
    @JvmStatic
    fun reconcile_impl(composer: Composer) {}

    @JvmStatic
    fun <T> `mutableStateOf$default`(value: T): MutableState<T> = mutableStateOf(value)

    /** Runs [block], a compiled suspend lambda (scope, continuation), while the call site stays; [key] restarts it. */
    @JvmStatic
    fun LaunchedEffect(composer: Composer, key: Any?, block: Function2<Any?, Any?, Any?>) {
        (composer as GapComposer).cache(block, arrayOf(key)) { LaunchedEffectImpl(block) }
    }
}

private class LaunchedEffectImpl(val block: Function2<Any?, Any?, Any?>) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        // Like the flow collector, starts in its own main-dispatcher scope, while Compose uses the
        // composition's effect context.
        job = CoroutineScope(Dispatchers.Main).launch { suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) } }
    }

    override fun onForgotten() {
        job?.cancel()
    }
}
