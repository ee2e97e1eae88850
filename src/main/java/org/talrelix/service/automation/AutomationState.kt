package org.talrelix.service.automation

/** A host's automation run as the console's banner shows it: [error] is a string resource. */
data class AutomationState(
    val running: Boolean = false,
    val step: Int = 0,
    val total: Int = 0,
    val error: Int? = null,
    val failedStep: Int? = null,
)
