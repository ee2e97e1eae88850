package org.talrelix.service.automation

import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.talrelix.R
import org.talrelix.data.entity.AutomationAction
import org.talrelix.data.entity.AutomationActionType
import org.talrelix.service.DisconnectReason
import org.talrelix.service.TerminalBridge

/**
 * Runs [actions] in order against [bridge]'s terminal and publishes the run in its automation state. A wait that sees no
 * [AutomationAction.text] within [waitMillis], or a step on a closed session, stops the run at that step; a user's
 * disconnect stops it without an error.
 */
class AutomationRunner(private val bridge: TerminalBridge, private val actions: List<AutomationAction>, private val waitMillis: Long = 10_000) {
    fun run() {
        for ((index, action) in actions.withIndex()) {
            bridge.automation.value = AutomationState(true, index + 1, actions.size)
            val done = bridge.isConnected && runCatching {
                when (action.type) {
                    AutomationActionType.SEND_TEXT -> bridge.injectString(action.text)
                    AutomationActionType.SEND_KEY -> bridge.sendKey(action.key)
                    AutomationActionType.WAIT_FOR_TEXT -> return@runCatching waitFor(action.text)
                }
                true
            }.getOrDefault(false)
            if (!done) {
                val error = when {
                    bridge.disconnectReason == DisconnectReason.USER -> null
                    bridge.isConnected -> R.string.automation_timeout
                    else -> R.string.automation_send_failed
                }
                bridge.automation.value = AutomationState(false, index + 1, actions.size, error, index + 1)
                return
            }
        }
        bridge.automation.value = AutomationState()
    }

    /** Met only by text that the host prints after the step started, not by what the screen showed before. */
    private fun waitFor(text: String): Boolean {
        val printed = StringBuffer()
        bridge.terminalEmulator.onPrint = { printed.appendCodePoint(it) }
        try {
            val end = System.currentTimeMillis() + waitMillis
            while (bridge.isConnected && System.currentTimeMillis() < end) {
                if (text in printed) return true
                Thread.sleep(50)
            }
            return false
        } finally {
            bridge.terminalEmulator.onPrint = null
        }
    }

    companion object {
        /** Reads the host's actions and runs them on a thread of their own, beside the session's output. */
        fun start(bridge: TerminalBridge) = thread(name = "automation-${bridge.host.nickname}") {
            AutomationRunner(bridge, runBlocking { bridge.manager.hostRepository.getAutomation(bridge.host.id) }.orEmpty()).run()
        }
    }
}
