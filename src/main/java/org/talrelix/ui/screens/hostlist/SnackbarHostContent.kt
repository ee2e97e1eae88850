/*
 * Draws a SnackbarHost bound to the given state, skipped when the low two bits of changed equal 2.
 * Kind 1 passes 0 as its flags; kind 0 and every other value pass 0x6.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.material3.CardKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer

class SnackbarHostContent(
    val state: SnackbarHostState,
    val kind: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            when (kind.toInt() and 0xFF) {
                0 -> CardKt.SnackbarHost(state, null, null, composer, 0x6)
                1 -> CardKt.SnackbarHost(state, null, null, composer, 0x0)
                else -> CardKt.SnackbarHost(state, null, null, composer, 0x6)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
