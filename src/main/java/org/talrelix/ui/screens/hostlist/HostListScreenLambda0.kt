/*
 * Implements a no-argument callback that writes a fixed value into one shared state holder, so
 * many handlers can reuse one class, with type choosing the value.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.runtime.MutableState

// Callbacks that only update one state holder; [type] selects the value written.
class HostListScreenLambda0(
    private val state: MutableState<Any?>,
    private val type: Byte
) : () -> Unit {
    override fun invoke() {
        // Codes 3, 7, 10 and 17 write true, codes 12 to 14 write null, and every other code,
        // including any outside 0 to 17, writes false.
        when (type.toInt()) {
            0 -> state.value = false
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = true
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = true
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = true
            11 -> state.value = false
            12 -> state.value = null
            13 -> state.value = null
            14 -> state.value = null
            15 -> state.value = false
            16 -> state.value = false
            17 -> state.value = true
            else -> state.value = false
        }
    }
}
