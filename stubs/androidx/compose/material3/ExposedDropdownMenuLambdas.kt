// Stand-in under a library name for one of the app's own click handlers, kept where the app's
// compiled code looks for it.
package androidx.compose.material3

/** Ids 5 (the add-host button) and 6 (the empty list's add button) open a new, unsaved host: fn(null). */
class `ExposedDropdownMenuKt$$ExternalSyntheticLambda3`(private val fn: Function1<*, *>, private val id: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (fn as (Any?) -> Any?).invoke(null)
    }
}
