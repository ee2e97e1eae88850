/*
 * Drives the color scheme screens through Robolectric and checks both what the UI shows and what
 * ColorSchemeRepository stores afterwards. Each test builds a Screen, opens the overflow menu and
 * then Colors, and taps, types and picks files by label or by tags such as "scheme_<id>" and
 * "scheme_<id> > Menu". Helpers read the repository synchronously with runBlocking, so assertions
 * can compare whole ColorScheme values. The tests expect the store to start with the built-in
 * Default and Light schemes, so a scheme from night() gets id 3 and later copies get 4, 5 and 6.
 * The last test has a profile pick a scheme, and a console against TestSshServer reports the
 * colors it applied.
 */
package org.talrelix.ui.screens.colors

import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.talrelix.Screen
import org.talrelix.TestSshServer
import org.talrelix.data.AppDatabase
import org.talrelix.data.ColorSchemeRepository
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.ColorScheme
import org.talrelix.data.entity.Host
import org.talrelix.service.TerminalManager

@RunWith(RobolectricTestRunner::class)
class ColorSchemesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both getters resolve the application and the repository on every access instead of caching
     * them, so each test uses the application Robolectric created for it.
     */
    private val repository get() = ColorSchemeRepository.get(app)

    /**
     * Several tests compare this list by position, so they rely on getAll returning schemes in id
     * order, with the built-ins first.
     */
    private fun schemes() = runBlocking { repository.getAll() }

    /**
     * Matches the name exactly, including case, and throws unless exactly one scheme has it.
     */
    private fun scheme(name: String) = schemes().single { it.name == name }

    /**
     * Inserts a scheme named Night with every other field left at its default and returns the new
     * id, which is 3 in the fresh store.
     */
    private fun night() = runBlocking { repository.insert(ColorScheme(name = "Night")) }

    private fun openColors() = Screen().apply {
        // Settling first lets the hosts screen finish drawing before its overflow menu is tapped.
        settle()
        tap("More options")
        tap("Colors")
    }

    /**
     * The !! fails the test at once if the parser rejects the literal; red is the color these
     * tests write to palette index 1.
     */
    private val red = ColorScheme.parseColor("#FF0000")!!

    @Test
    fun createsASchemeBesideTheBuiltInOnes() {
        val screen = openColors()
        assertTrue(screen.has("Default") && screen.has("Light"))
        screen.tap("New color scheme")
        screen.type("Name", "Night")
        screen.tap("Create")
        assertTrue(screen.has("Export this scheme"))
        screen.back()
        assertTrue(screen.has("Night"))
        // The two built-ins come first and the scheme created here comes last.
        assertEquals(listOf(true, true, false), schemes().map { it.isBuiltIn })
        // The created scheme equals a bare constructor call, so the editor keeps the default
        // palette and the default foreground and background indices.
        assertEquals(ColorScheme(3, "Night"), scheme("Night"))
    }

    @Test
    fun editsThePaletteAndTheDefaultColours() {
        val id = night()
        val screen = openColors()
        screen.tap("scheme_$id")
        screen.type("Hex color (#RRGGBB)", "#FF0000")
        screen.type("Palette index", "1")
        screen.tap("Apply to index")
        // The background and foreground pickers list palette entries tagged pick_<index>, so
        // pick_4 and pick_1 set the default indices to 4 and 1.
        screen.tap("background")
        screen.tap("pick_4")
        screen.tap("foreground")
        screen.tap("pick_1")
        screen.tap("Save")

        assertTrue(screen.has("Color schemes"))
        // Only palette index 1 differs from XTERM; the foreground index 1 and background index 4
        // come from the two picks.
        assertEquals(ColorScheme(id, "Night", palette = ColorScheme.XTERM.toMutableList().apply { set(1, red) }, foregroundColorIndex = 1, backgroundColorIndex = 4), scheme("Night"))
        screen.tap("scheme_$id")
        // A palette row shows the index, two spaces and the hex value.
        assertEquals("1  #FF0000", screen.find("palette_1")!!.text)
        // A picker field's last text node repeats the row of its chosen entry, so the foreground
        // shows the red just written to index 1.
        assertEquals("1  #FF0000", screen.find("foreground")!!.flatten().last().text)
        assertEquals("4  #0000EE", screen.find("background")!!.flatten().last().text)
    }

    @Test
    fun aHexThatDoesNotParseIsRefused() {
        val id = night()
        val screen = openColors()
        screen.tap("scheme_$id")
        screen.type("Palette index", "2")
        // The three refused forms are non-hex digits, a missing leading '#' and too few digits;
        // each one shows the same message.
        for (hex in listOf("#GG0000", "FF0000", "#FF00")) {
            screen.type("Hex color (#RRGGBB)", hex)
            screen.tap("Apply to index")
            assertTrue(screen.has("Enter a color as #RRGGBB and an index from 0 to 15."))
        }
        screen.type("Hex color (#RRGGBB)", "#FF0000")
        // The hex value is valid here, so 16 is refused only because it lies outside 0..15.
        screen.type("Palette index", "16")
        screen.tap("Apply to index")
        assertTrue(screen.has("Enter a color as #RRGGBB and an index from 0 to 15."))
        // After all of these refusals, palette entry 2 still holds its XTERM color.
        assertEquals("2  #00CD00", screen.find("palette_2")!!.text)
    }

    @Test
    fun aTakenNameIsRefusedWhateverItsCase() {
        night()
        val screen = openColors()
        screen.tap("New color scheme")
        // Tapping Create with a blank name shows its own error before any duplicate check runs.
        screen.tap("Create")
        assertTrue(screen.has("Enter a name."))
        // The name check ignores case and covers user schemes ("night") as well as built-ins
        // ("DEFAULT").
        for (name in listOf("night", "DEFAULT")) {
            screen.type("Name", name)
            screen.tap("Create")
            assertTrue(screen.has("A color scheme with this name already exists."))
        }
        assertEquals(3, schemes().size)
    }

    @Test
    fun builtInSchemesAreReadOnlyAndStay() {
        val screen = openColors()
        // Id 1 is the first built-in scheme.
        screen.tap("scheme_1")
        assertTrue(screen.has("Built-in schemes cannot be changed. Duplicate one to change it."))
        assertFalse(screen.has("Save"))
        // Both the hex field and the background picker are disabled, not merely left unsaved.
        assertFalse(screen.find("Hex color (#RRGGBB)")!!.enabled || screen.find("background")!!.enabled)
        screen.back()
        screen.tap("scheme_1 > Menu")
        // Screen.tap throws when the node it hits is disabled, with a message ending in "is
        // disabled"; catching that exception is how the test shows Delete is disabled.
        assertTrue(runCatching { screen.tap("Delete") }.exceptionOrNull()!!.message!!.endsWith("is disabled"))
    }

    @Test
    fun duplicatesUnderAFreeName() {
        val id = night()
        val screen = openColors()
        // Both duplicates are made from the original, so the second one has to skip the taken
        // "(copy)" name.
        repeat(2) {
            screen.tap("scheme_$id > Menu")
            screen.tap("Duplicate")
        }
        assertTrue(screen.has("Night (copy)") && screen.has("Night (copy 2)"))
        // The second copy gets id 5 after the first copy's 4, and it equals the original apart
        // from its id and name.
        assertEquals(scheme("Night").copy(id = 5, name = "Night (copy 2)"), scheme("Night (copy 2)"))
    }

    @Test
    fun deletesAfterConfirming() {
        val id = night()
        val screen = openColors()
        screen.tap("scheme_$id > Menu")
        screen.tap("Delete")
        assertTrue(screen.has("Delete Night? Profiles that use it go back to the default scheme."))
        screen.tap("Cancel")
        assertEquals(3, schemes().size)
        screen.tap("scheme_$id > Menu")
        screen.tap("Delete")
        // The menu is closed by now, so this second Delete is the dialog's confirm button.
        screen.tap("Delete")
        assertFalse(screen.has("Night"))
        assertEquals(listOf("Default", "Light"), schemes().map { it.name })
    }

    @Test
    fun exportsAllAndOneThenImportsUnderFreeNames() {
        val id = night()
        // Both files sit in the app's cache directory; Screen.pick answers the file picker with
        // them.
        val all = File(app.cacheDir, "all.json")
        val one = File(app.cacheDir, "one.json")
        val screen = openColors()
        screen.tap("More options")
        screen.tap("Export all")
        screen.pick(all)
        // The export finishes asynchronously, so the test waits for the file to exist before
        // checking the toast.
        screen.settleUntil { all.exists() }
        // The count of 3 includes the two built-ins.
        assertEquals("Color schemes exported: 3", ShadowToast.getTextOfLatestToast())
        screen.tap("scheme_$id")
        screen.tap("Export this scheme")
        screen.pick(one)
        screen.settleUntil { one.exists() }
        assertEquals("Night", JSONArray(one.readText()).getJSONObject(0).getString("name"))
        // Exporting a single scheme still writes a JSON array, with one element.
        assertEquals(1, JSONArray(one.readText()).length())
        screen.back()

        screen.tap("Import color schemes")
        screen.pick(all)
        // Importing the three exported schemes adds three rows.
        screen.settleUntil { schemes().size == 6 }
        // All three names are taken, so each import gets the first free "(copy)" name, in file
        // order.
        assertEquals(listOf("Default (copy)", "Light (copy)", "Night (copy)"), schemes().drop(3).map { it.name })
        // Copies receive ids 4, 5 and 6 in file order; the copy of Light is not built-in but
        // otherwise matches the original.
        assertEquals(schemes()[1].copy(id = 5, name = "Light (copy)", isBuiltIn = false), scheme("Light (copy)"))
        // The palette entry does not parse as #RRGGBB.
        one.writeText("[{\"name\": \"Bad\", \"foreground\": 7, \"background\": 0, \"palette\": [\"#GG0000\"]}]")
        screen.tap("Import color schemes")
        screen.pick(one)
        // The whole file is refused, with the same toast as a file holding no schemes, and nothing
        // is stored.
        screen.settleUntil { ShadowToast.getTextOfLatestToast() == "That file holds no color schemes of this app." }
        assertEquals(6, schemes().size)
    }

    @Test
    fun aProfilePicksTheSchemeAndTheConsoleUsesIt() {
        // Only the background index is set, so the foreground keeps the scheme default, which the
        // terminal later reports as 7.
        val id = runBlocking { repository.insert(ColorScheme(name = "Night", palette = ColorScheme.XTERM.toMutableList().apply { set(1, red) }, backgroundColorIndex = 4)) }
        val server = TestSshServer(0, "me", "secret").start()
        try {
            val hostId = runBlocking { HostRepository(AppDatabase.get(app).hostDao()).saveHost(Host(nickname = "one", username = "me", hostname = "127.0.0.1", port = server.port)) }
            val screen = Screen().apply { settle() }
            screen.tap("More options")
            screen.tap("Profiles")
            // profile_1 is the profile with id 1, whose stored colorSchemeId is checked below.
            screen.tap("profile_1")
            screen.tap("colorscheme")
            screen.tap("Night")
            screen.tap("Save")
            assertEquals(id, runBlocking { AppDatabase.get(app).profileDao().getById(1) }!!.colorSchemeId)
            screen.back()
            screen.tap("host_$hostId")
            screen.settleUntil { screen.has("terminal") }
            // The expected string lists palette entry 0, the red at entry 1, and then XTERM
            // entries 2 to 15 in formatColor form.
            val palette = "#000000 #FF0000 " + ColorScheme.XTERM.drop(2).joinToString(" ", transform = ColorScheme::formatColor)
            assertEquals("Foreground 7, background 4, palette $palette", screen.find("terminal")!!.label)
        } finally {
            TerminalManager.get(app).disconnectAll()
            server.stop()
        }
    }
}
