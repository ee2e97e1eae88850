// Stand-in for androidx.activity.result: contracts that make an Intent and read its result, and
// the launcher that starts it for a result.
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
