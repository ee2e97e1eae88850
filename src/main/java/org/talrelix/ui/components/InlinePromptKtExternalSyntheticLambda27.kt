/*
 * Packages an index and two targets into a no-argument callback. The first constructor gives kind
 * 0, which stores the index in an int state and then sets a MutableState to false. The second
 * constructor takes kind explicitly. For kind 1 or any other kind, it passes the index to a
 * one-argument function and then calls a follow-up Function0.
 */
package org.talrelix.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState

/* synthetic */ class InlinePromptKtExternalSyntheticLambda27 : Function0<Any?> {
    val kind: Byte
    /**
     * receiver holds the int state for kind 0 and the one-argument function for other kinds.
     */
    val receiver: Any
    val index: Int
    /**
     * followUp holds the MutableState for kind 0 and the Function0 for other kinds.
     */
    val followUp: Any

    constructor(index: Int, selected: ParcelableSnapshotMutableIntState, expanded: MutableState<Any?>) {
        kind = 0
        this.index = index
        receiver = selected
        followUp = expanded
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val selected = receiver as ParcelableSnapshotMutableIntState
                val expanded = followUp as MutableState<Any?>
                // The index is written before the state is cleared.
                selected.setIntValue(index)
                expanded.value = false
                return Unit
            }
            1 -> {
                val function = receiver as Function1<Any?, Any?>
                val function1 = followUp as Function0<Any?>
                function.invoke(index)
                function1.invoke()
                return Unit
            }
            else -> {
                val function = receiver as Function1<Any?, Any?>
                val function1 = followUp as Function0<Any?>
                function.invoke(index)
                function1.invoke()
                return Unit
            }
        }
    }

    /**
     * The Function0 parameter comes before the Function1, but receiver stores the Function1.
     * Passing kind 0 here makes invoke's casts throw.
     */
    constructor(kind: Byte, index: Int, function: Function0<Any?>, function1: Function1<Any?, Any?>) {
        this.kind = kind
        receiver = function1
        this.index = index
        followUp = function
    }
}
