package org.talrelix.data.entity

/** A terminal profile: a row of the `profiles` table. */
data class Profile(
    val id: Long = 0,
    val name: String,
    val iconColor: String? = null,
    // -1: no colour scheme chosen, the built-in default is used.
    val colorSchemeId: Long = -1,
    val boldAsBright: Boolean = false,
    val fontFamily: String? = null,
    val fontSize: Int = 10,
    val delKey: String = "del",
    val encoding: String = "UTF-8",
    val emulation: String = "xterm-256color",
    val inlineImages: String = "off",
    val forceSizeRows: Int? = null,
    val forceSizeColumns: Int? = null,
)
