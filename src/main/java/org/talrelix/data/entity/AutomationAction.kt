package org.talrelix.data.entity

enum class AutomationActionType { SEND_TEXT, SEND_KEY, WAIT, WAIT_FOR_TEXT }

/** One step that runs after a host connects: send [text], send the key [key], or wait [text] ms. */
data class AutomationAction(
    val id: String,
    val position: Int,
    val type: AutomationActionType,
    val text: String = "",
    val key: Int = 0,
)
