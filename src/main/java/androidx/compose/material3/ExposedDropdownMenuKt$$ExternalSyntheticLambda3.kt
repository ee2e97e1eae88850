package androidx.compose.material3

/**
 * One of the app's click handlers, under the name its compiled code gives it. Ids 5 (the add-host
 * button) and 6 (the empty list's add button) open a new, unsaved host: fn(null).
 */
class `ExposedDropdownMenuKt$$ExternalSyntheticLambda3`(private val fn: Function1<*, *>, private val id: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (fn as (Any?) -> Any?).invoke(null)
    }
}
