/*
 * Each test drives the app under Robolectric through a Screen, opens Settings from the overflow
 * menu, changes a value, and reads it back after reopening the screen, after a restart, or from
 * the stored settings. Two tests go beyond the settings list. One copies a picked font into the
 * app's files and checks the system intent for notification channels. The other connects to a
 * local SSH test server and checks that the IME shortcut mode changes what stays in the console's
 * input field.
 */
package org.talrelix.ui.screens.settings

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.Screen
import org.talrelix.TestSshServer
import org.talrelix.data.AppDatabase
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.Host
import org.talrelix.service.TerminalManager

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the same Screen through apply, so calls can chain.
     */
    private fun Screen.openSettings() = apply {
        tap("More options")
        tap("Settings")
    }

    /**
     * The first screen settles before the menu is tapped.
     */
    private fun settings() = Screen().apply { settle() }.openSettings()

    /** Leaves the screen and opens it again. */
    private fun Screen.reopen() = apply { back() }.openSettings()

    /** A switch's state, a list's value, or the value under a number's or text's title. */
    private fun Screen.checked(title: String) = root.flatten().first { n -> n.checked != null && n.flatten().any { it.text == title } }.checked
    /**
     * The node under the key holds a TextField whose value is the chosen entry; the !! fails the
     * test when the key is absent.
     */
    private fun Screen.listValue(key: String) = find(key)!!.flatten().first { it.kind == "TextField" }.value
    /**
     * Reads the second child of the first node whose first child has the title, so a "Font size"
     * row set to 14 gives "14".
     */
    private fun Screen.shown(title: String) = root.flatten().first { n -> n.children.firstOrNull()?.text == title }.children[1].text

    /**
     * Opens the row's dialog, types into the field labelled with the same title, and confirms.
     */
    private fun Screen.enter(title: String, text: String) {
        tap(title)
        type(title, text)
        tap("OK")
    }

    @Test
    fun aSwitchIsKeptInTheStoredSettings() {
        val screen = settings()
        screen.toggle("Sound the bell")
        screen.restart()
        assertEquals(false, screen.checked("Sound the bell"))
        // A new start of the app reads the stored value.
        assertEquals(false, settings().checked("Sound the bell"))
    }

    @Test
    fun aListTakesTheEnumValuePicked() {
        val screen = settings()
        screen.tap("theme_mode")
        screen.tap("DARK")
        assertEquals("DARK", screen.reopen().listValue("theme_mode"))
    }

    @Test
    fun aNumberAndATextAreStored() {
        val screen = settings()
        screen.enter("Font size", "14")
        screen.enter("Answerback message", "hello")
        screen.reopen()
        assertEquals("14" to "hello", screen.shown("Font size") to screen.shown("Answerback message"))
        // The stored value must be the Long 14; the default of 0 makes a missing key fail.
        assertEquals(14L, settingsOf(app).getLong("font_size", 0))
    }

    @Test
    fun aNumberThatDoesNotParseIsRefused() {
        val screen = settings()
        screen.enter("Scrollback lines", "abc")
        // After a refusal the dialog stays open, so it is cancelled, and the row still shows 140.
        assertTrue(screen.has("“abc” is not a whole number; the value stays as it was."))
        screen.tap("Cancel")
        assertEquals("140", screen.shown("Scrollback lines"))
    }

    @Test
    fun aPickedFontIsCopiedAndNotificationChannelsOpenTheSystemSettings() {
        // The sibling is named Mono.ttf so the picked document carries that name into fonts/.
        val font = File.createTempFile("font", null).resolveSibling("Mono.ttf").apply { writeText("glyphs") }
        val screen = settings()
        screen.tap("Custom font")
        screen.pick(font)
        // The copy may end after the pick returns, so this waits for the row to show the name.
        screen.settleUntil { screen.shown("Font (empty for the built-in one)") == "Mono.ttf" }
        assertEquals("glyphs", File(app.filesDir, "fonts/Mono.ttf").readText())
        screen.tap("Use the built-in font")
        assertFalse(File(app.filesDir, "fonts/Mono.ttf").exists())

        screen.tap("Notification channels")
        // The started intent in URI form must carry the notification-settings action and the app's
        // package.
        assertEquals("#Intent;action=android.settings.APP_NOTIFICATION_SETTINGS;S.android.provider.extra.APP_PACKAGE=org.talrelix;end", screen.started())
    }

    @Test
    fun theImeShortcutModeReachesTheConsole() {
        // The test host is saved with whatever port is read back from server.port.
        val server = TestSshServer(0, "me", "secret").start()
        try {
            // saveHost is a suspend call; its id names the host's row as host_$id.
            val id = runBlocking { HostRepository(AppDatabase.get(app).hostDao()).saveHost(Host(nickname = "one", username = "me", hostname = "127.0.0.1", port = server.port)) }
            val screen = Screen().apply { settle() }
            // Goes back after each read, so the next call starts again from the host list.
            fun typeInConsole(): String? {
                screen.tap("host_$id")
                screen.settleUntil { screen.has("terminal_input") }
                screen.typeInTerminal("echo hi")
                return screen.find("terminal_input")!!.value.also { screen.back() }
            }
            // MANUAL, the default: the text goes out at once. AUTO: it waits in compose mode.
            assertEquals("", typeInConsole())
            screen.openSettings().tap("ime_shortcut_mode")
            screen.tap("AUTO")
            screen.back()
            assertEquals("echo hi", typeInConsole())
        } finally {
            // Closes every session before the server stops, so no connection outlives the test.
            TerminalManager.get(app).disconnectAll()
            server.stop()
        }
    }
}
