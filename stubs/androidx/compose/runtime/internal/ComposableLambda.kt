// Stand-in for Jetpack Compose's composable lambdas: one helper runs source and compiled content alike.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

interface ComposableLambda : Function2<Any?, Any?, Any?>, Function3<Any?, Composer, Int, Any?>

/** A content block kept under a key; it runs in a group of that key. */
open class ComposableLambdaImpl(val key: Int, val tracked: Boolean, val block: Any) : ComposableLambda {
    /** (composer, changed), or as an indexed lazy item's content: (scope, index) to a compiled (scope, index, composer, changed) block. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (p1 is Composer) invoke(null, p1, p2 as Int) else inGroup { (block as Function4<Any?, Any?, Composer, Int, Any?>)(p1, p2, currentComposer, 0) }

    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? = inGroup { invokeComposable(block, p1) }

    private fun inGroup(content: () -> Unit): Any? {
        val composer = currentComposer
        composer.startGroup(key)
        try {
            content()
        } finally {
            composer.endGroup()
        }
        return Unit
    }
}

/** A block with a scope (scope, composer, changed), which source code takes as a function of the scope alone (a lazy item's content). */
private class ScopedComposableLambda(key: Int, tracked: Boolean, block: Any) : ComposableLambdaImpl(key, tracked, block), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = invoke(p1, currentComposer, 0)
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    if (block is Function3<*, *, *, *>) ScopedComposableLambda(key, tracked, block) else ComposableLambdaImpl(key, tracked, block)

object Expect_jvmKt {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposableLambdaImpl(key, true, block)
}

/**
 * Runs a content block of any of the shapes the app passes: a source lambda with or without a
 * scope receiver, or a compiled block that takes the composer and its changed flags.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(block: Any?, scope: Any? = null) {
    when (block) {
        null -> {}
        is ComposableLambda -> block.invoke(scope, currentComposer, 0)
        is Function3<*, *, *, *> -> (block as Function3<Any?, Any?, Int, Any?>)(scope, currentComposer, 0)
        is Function2<*, *, *> -> (block as Function2<Any?, Int, Any?>)(currentComposer, 0)
        is Function1<*, *> -> (block as Function1<Any?, Any?>)(scope)
        is Function0<*> -> block()
        else -> error("Not a content block: $block")
    }
}
