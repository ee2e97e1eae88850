package org.talrelix.util

/** Light or dark; SYSTEM follows the device. */
enum class ThemeMode {
    SYSTEM, LIGHT, DARK;

    companion object {
        /** The mode of a stored name; an unknown one is SYSTEM. */
        fun fromString(value: String?) = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: SYSTEM
    }
}
