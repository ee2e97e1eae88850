package org.talrelix.data.entity

enum class AutomationActionType { SEND_TEXT, WAIT_FOR_TEXT, SEND_KEY }

/** One step that runs after a host connects: send [text], wait until [text] shows, or send the key [key]. */
data class AutomationAction(
    val id: String,
    val position: Int,
    val type: AutomationActionType,
    val text: String = "",
    val key: Int = 0,
)
