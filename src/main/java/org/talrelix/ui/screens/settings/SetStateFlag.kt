package org.talrelix.ui.screens.settings

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * Sets a boolean state to true or false depending on [kind], or for the last kind
 * opens the font file picker.
 */
class SetStateFlag(val target: Any, val kind: Byte) : () -> Unit {

    /**
     * The generic casts cannot be checked at runtime because type arguments are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 0, 3, 4 and 5 set true; 1, 2 and 6 set false. Any other kind treats target as a
        // launcher, and a target of the wrong type throws ClassCastException.
        when (kind.toInt()) {
            0 -> (target as MutableState<Boolean>).value = true
            1 -> (target as MutableState<Boolean>).value = false
            2 -> (target as MutableState<Boolean>).value = false
            3 -> (target as MutableState<Boolean>).value = true
            4 -> (target as MutableState<Boolean>).value = true
            5 -> (target as MutableState<Boolean>).value = true
            6 -> (target as MutableState<Boolean>).value = false
            else -> (target as ManagedActivityResultLauncher<Array<String>, *>)
                .launch(arrayOf("font/*", "application/x-font-ttf", "application/x-font-otf"))
        }
    }
}
