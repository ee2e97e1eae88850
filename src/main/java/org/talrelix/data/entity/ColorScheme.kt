package org.talrelix.data.entity

/** A colour scheme: a row of the `color_schemes` table. [palette] holds 16 colours as 0xAARRGGBB; the defaults are indexes into it. */
data class ColorScheme(
    val id: Long = 0,
    val name: String,
    val description: String = "",
    val isBuiltIn: Boolean = false,
    val palette: List<Int> = XTERM,
    val foregroundColorIndex: Int = 7,
    val backgroundColorIndex: Int = 0,
) {
    companion object {
        /** xterm's 16 colours. */
        val XTERM = listOf(
            0x000000, 0xCD0000, 0x00CD00, 0xCDCD00, 0x0000EE, 0xCD00CD, 0x00CDCD, 0xE5E5E5,
            0x7F7F7F, 0xFF0000, 0x00FF00, 0xFFFF00, 0x5C5CFF, 0xFF00FF, 0x00FFFF, 0xFFFFFF,
        ).map { it or OPAQUE }

        /** What a new database holds. The first, Default, is also the scheme of a profile without one (-1). */
        val BUILT_IN = listOf(
            ColorScheme(name = "Default", description = "The usual terminal colors: light text on black.", isBuiltIn = true),
            ColorScheme(name = "Light", description = "Dark text on white.", isBuiltIn = true, foregroundColorIndex = 0, backgroundColorIndex = 15),
        )

        private const val OPAQUE = 0xFF000000.toInt()

        /** "#RRGGBB" as an opaque colour; null when the text is not that. */
        fun parseColor(text: String): Int? =
            Regex("#[0-9A-Fa-f]{6}").matchEntire(text.trim())?.let { it.value.substring(1).toInt(16) or OPAQUE }

        fun formatColor(color: Int) = "#%06X".format(color and 0xFFFFFF)
    }
}
