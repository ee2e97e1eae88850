/*
 * Tests the host list screen: its empty state, the order of stored hosts, and the per-host
 * overflow menu's delete, duplicate, forget-keys and disconnect entries. save() puts hosts
 * straight into HostRepository and returns the new id. openMenuOf finds the row tagged host_<id>,
 * calls its first IconButton's click handler directly and then settles. Assertions read flattened
 * semantics nodes by text, label, kind, enabled flag and click or dismiss handler.
 */
package org.talrelix.ui.screens.hostlist

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.Screen
import org.talrelix.data.AppDatabase
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.Host

@RunWith(RobolectricTestRunner::class)
class HostListScreenTest {
    private val repository get() = HostRepository(AppDatabase.get(RuntimeEnvironment.getApplication()).hostDao())

    private fun save(host: Host) = runBlocking { repository.saveHost(host) }

    private fun Screen.openMenuOf(host: Long) {
        // The row's first IconButton is its menu button; its handler is called directly, so
        // settle() is needed before the menu is drawn.
        find("host_$host")!!.flatten().first { it.kind == "IconButton" }.onClick!!()
        settle()
    }

    @Test
    fun startsOnTheEmptyHostList() {
        val screen = Screen().apply { settle() }
        assertTrue(screen.has("Hosts"))
        assertTrue(screen.has("No hosts yet. Add one to connect."))
        // Pairs each clickable node's kind with the texts or labels beneath it; the message prints
        // the pairs on failure.
        val buttons = screen.root.flatten().filter { it.onClick != null }.map { it.kind to it.flatten().mapNotNull { n -> n.text ?: n.label } }
        assertTrue(buttons.toString(), "TextButton" to listOf("Add host") in buttons)
        // The empty list offers Add host both as an inline TextButton and as a floating action
        // button.
        assertTrue(buttons.toString(), "FloatingActionButton" to listOf("Add host") in buttons)
    }

    @Test
    fun storedHostsAppearSortedAndNewOnesJoin() {
        save(Host(nickname = "web", hostname = "example.org", port = 22))
        val screen = Screen().apply { settle() }
        assertTrue(screen.has("web"))
        assertTrue(screen.has("ssh://example.org:22"))
        assertFalse(screen.has("No hosts yet. Add one to connect."))

        save(Host(nickname = "db", protocol = "telnet", hostname = "db.lan", port = 2323))
        // A host saved after the screen opened shows up once the screen settles.
        screen.settle()
        val texts = screen.root.flatten().mapNotNull { it.text }
        assertEquals(listOf("db", "telnet://db.lan:2323", "web", "ssh://example.org:22"), texts.filter { it != "Hosts" })
    }

    @Test
    fun deleteFromTheMenuAsksThenRemovesTheHost() {
        val id = save(Host(nickname = "web", hostname = "example.org"))
        val screen = Screen().apply { settle() }
        screen.openMenuOf(id)
        screen.tap("Delete host")
        assertTrue(screen.has("Delete web? This cannot be undone."))
        screen.tap("Cancel")
        assertTrue(screen.has("web"))
        assertFalse(screen.has("Delete web? This cannot be undone."))

        screen.openMenuOf(id)
        screen.tap("Delete host")
        // The second "Delete host" is the dialog's confirm button.
        screen.tap("Delete host")
        assertTrue(screen.has("No hosts yet. Add one to connect."))
        assertNull(runBlocking { repository.getHost(id) })
    }

    @Test
    fun menuOffersForgetKeysForSshOnlyAndDisconnectOnlyWhenConnected() {
        val ssh = save(Host(nickname = "web", hostname = "example.org"))
        val telnet = save(Host(nickname = "old", protocol = "telnet", hostname = "old.lan", port = 23))
        val screen = Screen().apply { settle() }
        screen.openMenuOf(telnet)
        assertFalse(screen.has("Forget host keys"))
        // Dismissing the telnet host's menu closes it before the SSH host's menu is opened.
        screen.root.flatten().first { it.kind == "DropdownMenu" }.onDismiss!!()

        screen.openMenuOf(ssh)
        assertTrue(screen.has("Forget host keys"))
        val disconnect = screen.root.flatten().first { it.kind == "DropdownMenuItem" && it.flatten().any { n -> n.text == "Disconnect" } }
        // Disconnect is listed but disabled while the host has no session.
        assertFalse(disconnect.enabled)
    }

    @Test
    fun duplicatingStoresACopyUnderAFreeNickname() {
        val id = save(Host(nickname = "web", username = "me", hostname = "example.org", port = 2222))
        val screen = Screen().apply { settle() }
        screen.openMenuOf(id)
        screen.tap("Duplicate host")
        // Both duplicates are made from the original, so the second gets "(copy 2)".
        screen.openMenuOf(id)
        screen.tap("Duplicate host")
        assertTrue(screen.has("web (copy)"))
        assertTrue(screen.has("web (copy 2)"))
        val copies = runBlocking { repository.observeHosts().first() }.filter { it.id != id }
        assertEquals(setOf("web (copy)", "web (copy 2)"), copies.map { it.nickname }.toSet())
        // Every copy equals the original apart from its id and nickname.
        assertTrue(copies.all { it.copy(id = id, nickname = "web") == repository.let { r -> runBlocking { r.getHost(id) } } })
    }
}
