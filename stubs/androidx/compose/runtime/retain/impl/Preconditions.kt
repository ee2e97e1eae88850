// Stand-in for the Compose runtime's precondition helpers.
package androidx.compose.runtime.retain.impl

object PreconditionsKt {
    @JvmStatic
    fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)
}
