/*
 * Walks through the ACTION_CREATE_SHORTCUT screen to get a launcher shortcut for a saved host,
 * then starts the app with the intent it returned. The test checks the shortcut's name, its data
 * URI and target activity, that the console opens on the host's nickname, and that a connection
 * bridge appears; it then disconnects.
 */
package org.talrelix.ui.components

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.MainActivity
import org.talrelix.Screen
import org.talrelix.data.AppDatabase
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.Host
import org.talrelix.service.TerminalManager

@RunWith(RobolectricTestRunner::class)
class ShortcutTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The host names no user and points to port 1; the test only waits for a bridge to exist.
     */
    private fun host() = runBlocking { HostRepository(AppDatabase.get(app).hostDao()).saveHost(Host(nickname = "web", hostname = "127.0.0.1", port = 1)) }

    /**
     * EXTRA_SHORTCUT_NAME, EXTRA_SHORTCUT_INTENT and the untyped getParcelableExtra are
     * deprecated.
     */
    @Suppress("DEPRECATION")
    private fun createShortcut(id: Long): Intent {
        val screen = Screen(Intent(Intent.ACTION_CREATE_SHORTCUT)).apply { settle() }
        // In shortcut mode the host list offers no overflow menu.
        assertFalse(screen.has("More options"))
        screen.tap("host_$id")
        screen.type("Name", "Web server")
        screen.tap("icon_style")
        screen.tap("Text")
        screen.tap("Save")
        // result gives the activity's result code and its data intent.
        val (code, result) = screen.result()!!
        assertEquals(Activity.RESULT_OK, code)
        assertEquals("Web server", result!!.getStringExtra(Intent.EXTRA_SHORTCUT_NAME))
        return result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)!!
    }

    @Test
    fun startingFromTheShortcutOpensTheHostsConsole() {
        val id = host()
        val shortcut = createShortcut(id)
        assertEquals("talrelix://host/$id", shortcut.dataString)
        assertEquals(MainActivity::class.java.name, shortcut.component!!.className)
        val screen = Screen(shortcut).apply { settle() }
        assertEquals("web", screen.find("top_app_bar")!!.flatten().firstNotNullOf { it.text })
        // Opening from the shortcut starts a connection, and a bridge registered for the id shows
        // it.
        screen.settleUntil { TerminalManager.get(app).findBridge(id) != null }
        TerminalManager.get(app).disconnectAll()
    }
}
