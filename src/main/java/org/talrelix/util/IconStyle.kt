package org.talrelix.util

import org.talrelix.R

/** How the console's shortcut keys draw their icons; [labelRes] names the style. */
enum class IconStyle(val labelRes: Int) {
    FILLED(R.string.icon_style_filled),
    OUTLINED(R.string.icon_style_outlined),
    TEXT(R.string.icon_style_text),
}
