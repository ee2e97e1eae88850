// Stand-in for Compose's retained-value stores.
package androidx.compose.runtime.retain

interface RetainedValuesStore

class ManagedRetainedValuesStore : RetainedValuesStore {
    var isDisposed = false
    var isContentComposed = false

    /** This store keeps no values that left the composition, so there is nothing to purge. */
    fun purgeUnusedExitedValues() {}
}
