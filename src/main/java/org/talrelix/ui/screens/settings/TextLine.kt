/*
 * Emits one Text with the captured string, coloured with the theme's error colour only for kind 8.
 */
package org.talrelix.ui.screens.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** Shows [text]; when [kind] is 8 it is drawn in the theme's error color. */
class TextLine(val text: String, val kind: Byte) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless changed masked by 3 equals 2. So changed 2 or 6 skips, while 0, 1
        // or 3 runs.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            when (kind.toInt()) {
                8 -> Text(
                    text = text,
                    color = MaterialTheme.colorScheme.error,
                )
                else -> Text(text = text)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
