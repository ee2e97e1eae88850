/*
 * Exercises the console's action menu and its background-output notifications against a live
 * TestSshServer. Each test gets its own server, which stop() shuts down after every
 * TerminalManager session is closed. host() stores a Host pointing at that server, login()
 * connects with the password and waits for a prompt row, and menu() opens the terminal actions
 * button and taps an entry. Screen content is read as the text rows under the "terminal" node, and
 * some checks read TerminalManager's bridges, emulator and notifier directly.
 */
package org.talrelix.ui.screens.console

import android.Manifest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.talrelix.data.entity.Host
import org.talrelix.service.TerminalManager

@RunWith(RobolectricTestRunner::class)
class ConsoleMenuTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = TerminalManager.get(app)
    /**
     * JUnit 4 creates a new instance for each test method, so this initializer starts a fresh
     * server per test.
     */
    private val server = TestSshServer(0, "me", "secret").start()

    @After
    fun stop() {
        // Sessions are disconnected before the server they talk to is stopped.
        manager.disconnectAll()
        server.stop()
    }

    private fun host(nickname: String) =
        runBlocking { HostRepository(AppDatabase.get(app).hostDao()).saveHost(Host(nickname = nickname, username = "me", hostname = "127.0.0.1", port = server.port)) }

    /**
     * Each text node under the terminal node is one screen row.
     */
    private fun Screen.rows() = find("terminal")!!.flatten().mapNotNull { it.text }

    /** Opens [id]'s console and logs in with the password. */
    private fun Screen.login(id: Long) {
        loginWithPassword(id)
        // A row starting with "#" is taken to mean the shell prompt has appeared, so the login is
        // complete.
        settleUntil { rows().any { it.startsWith("#") } }
    }

    private fun Screen.menu(entry: String) {
        tap("terminal_actions_button")
        tap(entry)
    }

    @Test
    fun urlScanListsTheUrlsOnScreen() {
        val screen = Screen().apply { settle() }
        screen.login(host("one"))
        screen.typeInTerminal("echo https://example.org/a https://example.org/b")
        screen.key("enter")
        // Waiting for the second URL's row means both URLs are on screen before the scan runs.
        screen.settleUntil { screen.rows().any { it.endsWith("https://example.org/b") } }
        screen.menu("Scan for URLs")
        // The scan result has to be the only AlertDialog; passing its texts as the assertion
        // message shows what it actually listed.
        val dialog = screen.root.flatten().single { it.kind == "AlertDialog" }.flatten().mapNotNull { it.text }
        assertTrue(dialog.toString(), dialog.containsAll(listOf("https://example.org/a", "https://example.org/b")))
    }

    @Test
    fun composeModeKeepsTypedTextAndEnterInTheFieldUntilSend() {
        val screen = Screen().apply { settle() }
        screen.login(host("one"))
        screen.menu("Compose mode")
        // The escaped $ keeps $((6*7)) literal, so the remote shell works it out as 42 only once
        // the text is sent.
        screen.typeInTerminal("echo composed \$((6*7))")
        screen.key("enter")
        // The quiet second gives any stray input time to reach the terminal before the test checks
        // that none did.
        screen.settle(quietMillis = 1000)
        // In compose mode Enter becomes a newline inside the field instead of being sent.
        assertEquals("echo composed \$((6*7))\n", screen.find("terminal_input")!!.value)
        assertFalse(screen.rows().any { "composed" in it })
        screen.tap("Send")
        screen.settleUntil { screen.rows().any { it.endsWith("composed 42") } }
        // Sending clears the field.
        assertEquals("", screen.find("terminal_input")!!.value)
    }

    @Test
    fun resizeAppliesPositiveSizesOnlyAndGoesBackToTheDefault() {
        val screen = Screen().apply { settle() }
        val id = host("one")
        screen.login(id)
        // The emulator is read once; the resize checks below read that same object.
        val emulator = manager.findBridge(id)!!.terminalEmulator
        screen.menu("Resize the terminal")
        screen.type("Columns", "100")
        screen.type("Rows", "30")
        screen.tap("OK")
        assertEquals(100 to 30, emulator.columns to emulator.rows)

        screen.menu("Resize the terminal")
        // A zero column count is refused: the dialog stays open and the size stays 100 by 30.
        screen.type("Columns", "0")
        screen.tap("OK")
        assertTrue(screen.has("Terminal size"))
        assertEquals(100 to 30, emulator.columns to emulator.rows)
        screen.tap("Default size")
        // Default size restores 80 columns by 24 rows.
        assertEquals(80 to 24, emulator.columns to emulator.rows)
    }

    @Test
    fun thePickerSwitchesBetweenSessionsAndClosingOneShowsAnotherUntilNoneIsLeft() {
        val screen = Screen().apply { settle() }
        screen.login(host("one"))
        // Going back leaves the session running and returns to the host list.
        screen.back()
        screen.login(host("two"))
        screen.menu("Switch session")
        screen.tap("one")
        // The console title is the first text under the top app bar.
        fun title() = screen.find("top_app_bar")!!.flatten().firstNotNullOf { it.text }
        assertEquals("one", title())
        screen.menu("Close the session")
        assertEquals("two", title())
        // After closing "one", the console shows "two"'s session with its prompt still on screen.
        assertTrue(screen.rows().any { it.startsWith("#") })
        screen.menu("Close the session")
        // Closing the last session returns to the host list and leaves no bridges.
        assertTrue(screen.has("Add host"))
        assertTrue(manager.bridges.value.isEmpty())
    }

    @Test
    fun backgroundOutputIsNotifiedAndTheActionsClearMuteAndRestore() {
        val screen = Screen().apply { settle() }
        // Opening the app requests the POST_NOTIFICATIONS permission.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen.activity).lastRequestedPermission.requestedPermissions.toList())
        val one = host("one")
        val two = host("two")
        screen.login(one)
        screen.back()
        screen.login(two)
        screen.back()
        screen.background()
        // Writes a command with a carriage return straight into the host's session, then waits
        // until either a notification for that host appears or the host is muted; muted ids are
        // converted to Long to compare with the host id.
        fun print(id: Long) {
            manager.findBridge(id)!!.injectString("echo out\r")
            screen.settleUntil { screen.notifications().any { it.startsWith(if (id == one) "one" else "two") } || id in manager.notifier.muted.map { it.toLong() } }
        }
        print(two)
        // Only the session that printed is unread.
        assertEquals(setOf(two), manager.unreadHostIds.value)

        // Coming to the foreground removes the notification and shows an in-app message instead;
        // going back to the background posts it again with its three actions.
        screen.foreground()
        assertTrue(screen.notifications().isEmpty())
        assertTrue(screen.has("New output from two while the app was in the background."))
        screen.background()
        assertEquals(listOf("two: New output [Mute, Seen, Seen all]"), screen.notifications())

        // Seen removes the notification and clears the unread set.
        screen.notificationAction("Seen")
        assertTrue(screen.notifications().isEmpty())
        assertTrue(manager.unreadHostIds.value.isEmpty())

        print(two)
        // After Mute, further output from that host posts no notification, even after a quiet
        // second.
        screen.notificationAction("Mute")
        assertTrue(screen.notifications().isEmpty())
        manager.findBridge(two)!!.injectString("echo again\r")
        screen.settle(quietMillis = 1000)
        assertTrue(screen.notifications().isEmpty())

        // Muting one host does not silence another; Seen all then clears what remains.
        print(one)
        assertFalse(screen.notifications().isEmpty())
        screen.notificationAction("Seen all")
        assertTrue(screen.notifications().isEmpty())
    }
}
