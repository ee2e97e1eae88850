/*
 * Walks the help screen's topics, its log viewer and the tombstone save through Robolectric.
 * help() opens the screen from the hosts list's overflow menu. saveTombstone drives Log viewer,
 * Save tombstone and the file picker, then waits for a status line. crashNatively registers a
 * native-crash ApplicationExitInfo with the shadow ActivityManager, so the app has a trace to
 * save. Outside links are checked as the intents the screen started, not by following them.
 */
package org.talrelix.ui.screens.help

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.util.Log
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import org.talrelix.Screen
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class HelpScreenTest {
    private fun help() = Screen().apply {
        settle()
        tap("More options")
        tap("Help")
    }

    @Test
    fun eachTopicOpensAndLeadsBack() {
        val screen = help()
        screen.tap("Terminal and keyboard")
        assertTrue(screen.has("F1 to F10"))
        // Navigate up returns from a topic to the topic list.
        screen.tap("Navigate up")
        screen.tap("Local guide")
        screen.tap("Contact")
        screen.tap("Send an email")
        // The email intent is recorded when Send an email is tapped; going back leaves the contact
        // view.
        screen.back()
        screen.tap("License agreement")
        assertTrue(screen.root.flatten().any { it.text?.startsWith("Talrelix is provided as is") == true })
        screen.back()
        // The first back leaves the license and the second leaves the local guide.
        screen.back()
        screen.tap("Links")
        screen.tap("Open")
        screen.tap("Close")
        screen.tap("Community wiki")
        screen.tap("External keyboards")
        // Each entry is an intent's action followed by its data URI, in the order the screen
        // started them.
        assertEquals(
            listOf("android.intent.action.SENDTO mailto:support@talrelix.example", "android.intent.action.VIEW $HOME_URL",
                "android.intent.action.VIEW $WIKI_URL", "android.intent.action.VIEW $EXTERNAL_KEYBOARD_URL"),
            screen.startedIntents(),
        )
        screen.tap("Log viewer")
        assertTrue(screen.has("App log"))
        screen.tap("Close")
        // Closing the log viewer returns to the topic list, not to the hosts screen.
        assertTrue(screen.has("Pick a topic.") && !screen.has("App log"))
        screen.back()
        assertTrue(screen.has("Hosts"))
    }

    @Test
    fun theLogViewerShowsWhatThisProcessLogged() {
        val screen = help()
        // One line goes through android.util.Log and one through Timber; the viewer shows each one
        // as priority letter, tag, colon and message.
        Log.i("HelpScreenTest", "a line through android.util.Log")
        Timber.w(null, "a line through %s", "Timber")
        screen.tap("Log viewer")
        assertTrue(screen.has("I/HelpScreenTest: a line through android.util.Log"))
        assertTrue(screen.has("W/Timber: a line through Timber"))
    }

    /** Saves the tombstone to [file] through the log viewer; the message that says how it went. */
    private fun saveTombstone(screen: Screen, file: File): String {
        screen.tap("Log viewer")
        screen.tap("Save tombstone")
        screen.pick(file)
        // Recomputed on every call: the first text that mentions "tombstone" and ends with a
        // period is taken as the status message.
        val status = { screen.root.flatten().mapNotNull { it.text }.firstOrNull { "tombstone" in it && it.endsWith(".") } }
        screen.settleUntil { status() != null }
        return status()!!
    }

    /**
     * The exit reason is REASON_CRASH_NATIVE, and its trace stream yields the given bytes.
     */
    private fun crashNatively(trace: ByteArray) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
        .addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setReason(ApplicationExitInfo.REASON_CRASH_NATIVE).setTraceInputStream(trace.inputStream()).build())

    @Test
    fun aSaveWithoutATraceSaysThereIsNone() {
        // The temp file is deleted right away, so only its name is used and the test can check
        // that nothing was written.
        val file = File.createTempFile("tombstone", ".pb").apply { delete() }
        assertEquals("There is no tombstone: the app has not crashed in native code.", saveTombstone(help(), file))
        assertTrue(!file.exists())
    }

    @Test
    fun aNativeCrashsTraceIsSaved() {
        val screen = help()
        crashNatively(byteArrayOf(1, 2, 3))
        val file = File.createTempFile("tombstone", ".pb")
        assertEquals("The tombstone was saved.", saveTombstone(screen, file))
        // The trace bytes are saved unchanged.
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
    }

    @Test
    fun aFileThatCannotBeWrittenFailsTheSave() {
        val screen = help()
        crashNatively(byteArrayOf(1))
        // A directory as the target makes the write fail.
        assertEquals("The tombstone could not be saved.", saveTombstone(screen, Files.createTempDirectory("tombstone").toFile()))
    }
}
