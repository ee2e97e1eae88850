/*
 * Checks the host editor's add, edit and validation paths by filling in the form and reading the
 * saved rows back. hosts() takes the first emission of observeHosts, so it reflects the stored
 * rows at that moment, and menuItems() reads the labels of an open dropdown. Fields are found by
 * their labels and pickers by tags such as "pubkey", "color" and "jump_host".
 */
package org.talrelix.ui.screens.hosteditor

import kotlinx.coroutines.flow.first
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
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.Host
import org.talrelix.util.HostConstants

@RunWith(RobolectricTestRunner::class)
class HostEditorScreenTest {
    private val repository get() = HostRepository(AppDatabase.get(RuntimeEnvironment.getApplication()).hostDao())

    private fun hosts() = runBlocking { repository.observeHosts().first() }

    /**
     * Each DropdownMenuItem is reduced to its first text, its visible label.
     */
    private fun Screen.menuItems() = root.flatten().filter { it.kind == "DropdownMenuItem" }.map { it.flatten().firstNotNullOf { n -> n.text } }

    @Test
    fun addsAHostThroughTheEditor() {
        val screen = Screen().apply { settle() }
        screen.tap("Add host")
        screen.type("Nickname", "web")
        screen.type("Username", "me")
        screen.type("Hostname", "example.org")
        screen.type("Port", "2222")
        screen.tap("pubkey")
        screen.tap("No key")
        screen.tap("color")
        screen.tap("Blue")
        screen.toggle("Compression")
        screen.tap("Save")

        assertTrue(screen.has("Hosts"))
        assertTrue(screen.has("ssh://example.org:2222"))
        val host = hosts().single()
        // In constructor order: id, nickname, protocol "ssh", username, hostname, port, pubkeyId
        // (PUBKEYID_NEVER from "No key"), the hex for Blue, and compression switched on.
        assertEquals(
            Host(host.id, "web", "ssh", "me", "example.org", 2222, HostConstants.PUBKEYID_NEVER, "#1E88E5", compression = true),
            host,
        )
    }

    @Test
    fun editsAnExistingHostInPlace() {
        val jump = runBlocking { repository.saveHost(Host(nickname = "bastion", hostname = "gw.lan")) }
        // Key id 99 matches no stored key, so the editor shows "Unknown key".
        val id = runBlocking { repository.saveHost(Host(nickname = "web", hostname = "example.org", pubkeyId = 99)) }
        val screen = Screen().apply { settle() }
        screen.tap("host_${id}_menu")
        screen.tap("Edit host")
        assertEquals("example.org", screen.find("Hostname")!!.value)
        // The pubkey picker's shown value is its first TextField.
        assertEquals("Unknown key", screen.find("pubkey")!!.flatten().first { it.kind == "TextField" }.value)
        assertTrue(screen.has("A saved host keeps its protocol."))

        screen.tap("jump_host")
        // The jump host choices are None and the other stored host; the host being edited is not
        // listed.
        assertEquals(listOf("None", "bastion"), screen.menuItems())
        screen.tap("bastion")
        screen.tap("pubkey")
        screen.tap("Any key")
        screen.type("Port", "2200")
        screen.tap("Save")

        assertTrue(screen.has("ssh://example.org:2200"))
        // Saving an existing host updates it in place instead of adding a row.
        assertEquals(2, hosts().size)
        val host = runBlocking { repository.getHost(id) }!!
        assertEquals(Triple(2200, jump, HostConstants.PUBKEYID_ANY), Triple(host.port, host.jumpHostId, host.pubkeyId))
    }

    @Test
    fun aBlankNicknameOrHostnameOrABadPortBlocksTheSave() {
        val screen = Screen().apply { settle() }
        screen.tap("Add host")
        // 70000 is above 65535; the first save reports both the missing hostname and the bad port.
        screen.type("Port", "70000")
        screen.tap("Save")
        assertTrue(screen.has("Enter the host's name or address."))
        assertTrue(screen.has("Enter a port from 1 to 65535."))

        screen.type("Nickname", "web")
        screen.type("Hostname", "example.org")
        screen.tap("Save")
        // With the hostname filled in, only the port error remains and nothing is stored.
        assertFalse(screen.has("Enter the host's name or address."))
        assertTrue(screen.has("Enter a port from 1 to 65535."))
        assertTrue(hosts().isEmpty())

        // The blank nickname's error is its field's supporting line.
        fun nicknameError() = screen.root.flatten().single { it.label == "Nickname" }.flatten().any { it.text == "Nickname" }
        // While the nickname holds "web", the field has no supporting text.
        assertFalse(nicknameError())
        screen.type("Nickname", "")
        // The port is valid now, so only the blank nickname blocks this save.
        screen.type("Port", "22")
        screen.tap("Save")
        assertTrue(nicknameError())
        assertTrue(hosts().isEmpty())

        screen.type("Nickname", "web")
        screen.tap("Save")
        // With every field valid, exactly one host is stored.
        assertEquals(listOf("web"), hosts().map { it.nickname })
    }
}
