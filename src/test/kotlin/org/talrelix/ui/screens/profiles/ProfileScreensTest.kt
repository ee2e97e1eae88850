package org.talrelix.ui.screens.profiles

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.Screen
import org.talrelix.data.AppDatabase
import org.talrelix.data.entity.Profile

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val dao get() = AppDatabase.get(RuntimeEnvironment.getApplication()).profileDao()

    private fun profiles() = runBlocking { dao.getAll() }

    private fun openProfiles() = Screen().apply {
        settle()
        tap("More options")
        tap("Profiles")
    }

    @Test
    fun createsAProfileAndListsItBesideTheDefault() {
        val screen = openProfiles()
        assertTrue(screen.has("Default"))
        screen.tap("Create profile")
        screen.type("Name", "Wide")
        screen.tap("Create")
        screen.type("Font size", "14")
        screen.type("Forced columns", "132")
        screen.tap("encoding")
        screen.tap("ISO-8859-1")
        screen.tap("Save")

        assertTrue(screen.has("Profiles"))
        assertTrue(screen.has("Wide"))
        val wide = profiles().single { it.name == "Wide" }
        assertEquals(Profile(wide.id, "Wide", fontSize = 14, encoding = "ISO-8859-1", forceSizeColumns = 132), wide)
    }

    @Test
    fun editsAProfileInPlace() {
        val id = runBlocking { dao.insert(Profile(name = "Wide", fontSize = 14, forceSizeColumns = 132)) }
        val screen = openProfiles()
        screen.tap("profile_$id")
        assertEquals("14", screen.find("Font size")!!.value)
        assertEquals("132", screen.find("Forced columns")!!.value)
        screen.type("Forced columns", "")
        screen.type("Forced rows", "40")
        screen.toggle("Bold text as bright colors")
        screen.tap("Save")

        assertEquals(2, profiles().size)
        assertEquals(Profile(id, "Wide", boldAsBright = true, fontSize = 14, forceSizeRows = 40), runBlocking { dao.getById(id) })
    }

    @Test
    fun duplicatesAndDeletesAfterConfirming() {
        val screen = openProfiles()
        val default = profiles().single()
        screen.tap("profile_${default.id}_menu")
        screen.tap("Duplicate")
        val copy = profiles().single { it.id != default.id }
        assertEquals(default.copy(id = copy.id, name = "Default (copy)"), copy)

        screen.tap("profile_${copy.id}_menu")
        screen.tap("Delete")
        screen.tap("Cancel")
        assertEquals(2, profiles().size)
        screen.tap("profile_${copy.id}_menu")
        screen.tap("Delete")
        screen.tap("Delete")
        assertFalse(screen.has("Default (copy)"))
        assertEquals(listOf(default), profiles())
    }

    @Test
    fun aTakenOrEmptyNameIsRefused() {
        runBlocking { dao.insert(Profile(name = "Wide")) }
        val screen = openProfiles()
        screen.tap("Create profile")
        screen.tap("Create")
        assertTrue(screen.has("Enter a name."))
        screen.type("Name", "wide")
        screen.tap("Create")
        assertTrue(screen.has("A profile with this name already exists."))
        assertEquals(2, profiles().size)

        screen.tap("Cancel")
        screen.tap("profile_1")
        screen.type("Name", "WIDE")
        screen.tap("Save")
        assertTrue(screen.has("A profile with this name already exists."))
        screen.type("Name", "Default")
        screen.type("Font size", "0")
        screen.tap("Save")
        assertTrue(screen.has("Enter a number above 0, or leave it empty where that is allowed."))
        assertEquals(setOf("Default", "Wide"), profiles().map { it.name }.toSet())
    }
}
