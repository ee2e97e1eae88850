package org.talrelix.ui.screens.settings

import org.talrelix.terminal.ImeShortcutInputMode
import org.talrelix.util.ThemeMode

/**
 * Converts a preference string to its setting value and passes it on:
 * an [ImeShortcutInputMode] for [kind] 0, a [ThemeMode] for [kind] 1, otherwise a [Long].
 */
class StringToSettingValue(val onChange: (Any?) -> Unit, val kind: Byte) : (String) -> Unit {

    override fun invoke(value: String) {
        when (kind.toInt()) {
            0 -> {
                // Unknown mode names are ignored
                val mode = ImeShortcutInputMode.entries.firstOrNull { it.name == value }
                // A name matches only if it is spelled exactly like the entry, with case counted.
                if (mode != null) {
                    onChange(mode)
                }
            }
            // Every kind other than 0 or 1, including negative values, is parsed as a Long. Empty,
            // non-numeric or out-of-range strings throw NumberFormatException.
            1 -> onChange(ThemeMode.fromString(value))
            else -> onChange(value.toLong())
        }
    }
}
