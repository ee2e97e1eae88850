package org.talrelix.ui.common

/** A colour that a host can be marked with: its name and its "#RRGGBB" value. */
data class ColorOption(val name: String, val hexValue: String) {
    /** The name that menus show: the names are English only. */
    val localizedName get() = name
}

val HOST_COLOR_OPTIONS = listOf(
    ColorOption("Gray", "#9E9E9E"),
    ColorOption("Red", "#E53935"),
    ColorOption("Green", "#43A047"),
    ColorOption("Blue", "#1E88E5"),
    ColorOption("Yellow", "#FDD835"),
    ColorOption("Purple", "#8E24AA"),
)
