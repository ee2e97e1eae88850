/*
 * Tests a host's automation: editing the list of actions through the screen and the view model,
 * and running it after login. A TestSshServer starts with each test instance, and the @After
 * method disconnects all sessions before stopping it. Actions are built by action with id "a" plus
 * their position. The runs watch terminal rows and the bridge's automation state to see what was
 * sent, what was waited for, and where a run stopped.
 */
package org.talrelix.ui.screens.automation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.talrelix.Screen
import org.talrelix.TestSshServer
import org.talrelix.data.AppDatabase
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.AutomationAction
import org.talrelix.data.entity.AutomationActionType.SEND_KEY
import org.talrelix.data.entity.AutomationActionType.SEND_TEXT
import org.talrelix.data.entity.AutomationActionType.WAIT_FOR_TEXT
import org.talrelix.data.entity.Host
import org.talrelix.di.CoroutineDispatchers
import org.talrelix.service.TerminalManager
import org.talrelix.terminal.TerminalKeys

@RunWith(RobolectricTestRunner::class)
class AutomationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository get() = HostRepository(AppDatabase.get(app).hostDao())
    /**
     * JUnit builds a new instance per test, so each test gets its own server on a free port.
     */
    private val server = TestSshServer(0, "me", "secret").start()

    @After
    fun stop() {
        TerminalManager.get(app).disconnectAll()
        server.stop()
    }

    private fun host() = runBlocking { repository.saveHost(Host(nickname = "one", username = "me", hostname = "127.0.0.1", port = server.port)) }

    /**
     * Gives one list of texts per node whose tag starts with the prefix, so "action_" yields each
     * action row's type and value.
     */
    private fun Screen.rows(tag: String) = root.flatten().filter { it.tag?.startsWith(tag) == true }.map { row -> row.flatten().mapNotNull { it.text } }

    private fun Screen.add(type: String, text: String? = null) {
        tap("Add action")
        tap("automation_types > $type")
        // Without text the action is a key, and Enter is picked from the key list.
        if (text != null) type("Text", text) else tap("automation_key").also { tap("automation_keys > enter") }
        tap("OK")
    }

    private fun action(position: Int, type: org.talrelix.data.entity.AutomationActionType, text: String = "", key: Int = 0) =
        AutomationAction("a$position", position, type, text, key)

    @Test
    fun addsEditsMovesDeletesAndSaves() {
        val id = host()
        val screen = Screen().apply { settle() }
        screen.tap("host_${id}_menu")
        screen.tap("Edit host")
        screen.tap("Automation")
        screen.add("Send text", "echo done")
        screen.add("Send a key")
        screen.add("Wait for text", "redy")
        // Tapping an action's text opens it for editing, here to fix "redy".
        screen.tap("redy")
        screen.type("Text", "ready")
        screen.tap("OK")
        // After the adds the order is text, key, wait; moving the third up gives text, wait, key,
        // and moving the second up gives wait, text, key.
        screen.tap("action_2 > Move up")
        screen.tap("action_1 > Move up")
        screen.add("Send text", "gone")
        screen.tap("action_3 > Delete action")
        val shown = listOf(listOf("Wait for text", "ready"), listOf("Send text", "echo done"), listOf("Send a key", "enter"))
        assertEquals(shown, screen.rows("action_"))
        screen.tap("Save")
        assertTrue(screen.has("Hostname"))
        val saved = runBlocking { repository.getAutomation(id) }!!
        // The key action is stored with empty text and its key code in key.
        assertEquals(listOf(WAIT_FOR_TEXT to "ready", SEND_TEXT to "echo done", SEND_KEY to ""), saved.map { it.type to it.text })
        assertEquals(TerminalKeys.ENTER, saved[2].key)
        screen.tap("Automation")
        assertEquals(shown, screen.rows("action_"))
    }

    @Test
    fun aNewViewModelOnTheSameSavedStateKeepsTheDraft() {
        val id = host()
        // Both view models read one SavedStateHandle, so the second one has to restore the first
        // one's draft.
        val handle = SavedStateHandle(mapOf("hostId" to id))
        fun model() = AutomationEditorViewModel(handle, repository, CoroutineDispatchers()).also { vm ->
            while (vm.state.value.loading) shadowOf(Looper.getMainLooper()).idle()
        }
        val draft = listOf(action(0, SEND_TEXT, "echo draft"))
        model().apply {
            change(draft)
            edit(action(1, WAIT_FOR_TEXT, "draft"))
        }
        val restored = model().state.value
        assertEquals(draft, restored.actions)
        assertEquals(action(1, WAIT_FOR_TEXT, "draft"), restored.editing)
        // The draft is kept in saved state only; nothing reaches the repository.
        assertEquals(null, runBlocking { repository.getAutomation(id) })
    }

    private fun Screen.terminal() = find("terminal")!!.flatten().mapNotNull { it.text?.trim() }

    @Test
    fun aRunSendsWaitsAndSendsKeys() {
        val id = host()
        val enter = TerminalKeys.ENTER
        runBlocking {
            // Sends "echo ready" and Enter, waits for "ready", then sends "echo done" and Enter.
            repository.saveAutomation(id, listOf(action(0, SEND_TEXT, "echo ready"), action(1, SEND_KEY, key = enter),
                action(2, WAIT_FOR_TEXT, "ready"), action(3, SEND_TEXT, "echo done"), action(4, SEND_KEY, key = enter)))
        }
        val screen = Screen().apply { settle() }
        screen.loginWithPassword(id)
        // The shell's prompts and the sent lines interleave as the run races the shell's start.
        screen.settleUntil { screen.terminal().any { it.endsWith("# done") } }
        // The run has ended once the bridge's automation state says it is no longer running.
        screen.settleUntil { !TerminalManager.get(app).findBridge(id)!!.automation.value.running }
        assertTrue(screen.terminal().any { it.endsWith("ready") })
    }

    @Test
    fun aWaitIsNotMetByTextAlreadyOnScreenAndStopsTheRunAtItsStep() {
        val id = host()
        runBlocking {
            // "Connecting to" is already shown by the connection before the wait starts, so the
            // wait does not count it; the run stops at step 2 and the third step is never sent.
            repository.saveAutomation(id, listOf(action(0, SEND_TEXT, "echo hi"), action(1, WAIT_FOR_TEXT, "Connecting to"), action(2, SEND_TEXT, "echo late")))
        }
        val screen = Screen().apply { settle() }
        screen.loginWithPassword(id)
        screen.settleUntil { screen.has("Automation: step 2 of 3") }
        screen.settleUntil { screen.has("Automation stopped at step 2: the text did not appear") }
        assertTrue(screen.terminal().any { it.startsWith("Connecting to") })
        assertTrue(screen.terminal().none { "late" in it })
    }
}
