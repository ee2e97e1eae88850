// Stand-in for Compose runtime's Long state (the class that mutableLongStateOf makes).
package androidx.compose.runtime

/** A Long state; compiled code reads and writes it through longValue. */
class ParcelableSnapshotMutableLongState(initial: Long) : MutableState<Long> by SnapshotMutableState(initial) {
    var longValue: Long
        get() = value
        set(value) {
            this.value = value
        }
}
