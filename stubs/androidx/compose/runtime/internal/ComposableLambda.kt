// Stand-in for Jetpack Compose's composable lambdas: one helper runs source and compiled content alike.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

interface ComposableLambda : Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>

/** A content block kept under a key; it runs in a group of that key. */
class ComposableLambdaImpl(val key: Int, val tracked: Boolean, val block: Any) : ComposableLambda {
    override fun invoke(p1: Composer, p2: Int): Any? = invoke(null, p1, p2)

    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? {
        val composer = currentComposer
        composer.startGroup(key)
        try {
            invokeComposable(block, p1)
        } finally {
            composer.endGroup()
        }
        return Unit
    }
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambdaImpl(key, tracked, block)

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
