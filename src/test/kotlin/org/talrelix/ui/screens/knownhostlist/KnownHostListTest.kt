/*
 * Covers the known hosts screen: listing keys that SSH stored, importing known_hosts lines,
 * deleting rows, and an SSH connection that trusts an imported key. rows() reads the known-host
 * table through its DAO, host() saves a Host and returns it with its stored id, and import() fills
 * in the import dialog's text field and confirms. KEY is base64 that the app accepts as an
 * ssh-ed25519 key and refuses as ssh-rsa.
 */
package org.talrelix.ui.screens.knownhostlist

import java.util.Base64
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
import org.talrelix.TestSshServer
import org.talrelix.data.AppDatabase
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.Host
import org.talrelix.service.TerminalManager

@RunWith(RobolectricTestRunner::class)
class KnownHostListTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts get() = HostRepository(AppDatabase.get(app).hostDao())

    private fun rows() = runBlocking { AppDatabase.get(app).knownHostDao().observeAll().first() }

    /**
     * Returns the host with its stored id, so rememberHostKeyBlocking gets a host that exists in
     * the database.
     */
    private fun host(port: Int) = Host(nickname = "local", username = "me", hostname = "127.0.0.1", port = port).let { it.copy(id = runBlocking { hosts.saveHost(it) }) }

    private fun knownHosts() = Screen().apply {
        settle()
        tap("More options")
        tap("Known hosts")
    }

    private fun Screen.import(text: String) {
        tap("Import known hosts")
        type("Lines of a known_hosts file", text)
        tap("Import")
    }

    @Test
    fun listsAKeyThatSshStored() {
        // Stores the decoded key bytes under the given type for this host; the list then shows
        // hostname:port, the type and a SHA256 fingerprint.
        hosts.rememberHostKeyBlocking(host(2222), "ssh-ed25519", Base64.getDecoder().decode(KEY))
        val screen = knownHosts()
        assertTrue(screen.has("127.0.0.1:2222"))
        assertTrue(screen.has("ssh-ed25519"))
        assertTrue(screen.has("SHA256:7vAIGocVw4n84MuA6oKjaRZDri66aHKH2+Q5YD0dh6Q"))
    }

    @Test
    fun importsGoodLinesAndNothingFromABadOne() {
        val screen = knownHosts()
        // The comment line is skipped, the bracketed form supplies port 2200, trailing text after
        // the key is accepted, and the dialog closes after a good import.
        screen.import("# a comment\nexample.org ssh-ed25519 $KEY\n[git.example.org]:2200 ssh-ed25519 $KEY deploy key\n")
        assertTrue(screen.has("example.org:22") && screen.has("git.example.org:2200") && !screen.has("Import"))
        // Imported rows are not tied to a stored host, so their hostId is 0.
        assertEquals(listOf(0L, 0L), rows().map { it.hostId })

        // The dialog stays open with an error, so the next line can be typed into the same field.
        screen.import("garbage")
        assertTrue(screen.has("A line is not \"host[:port] type key\" or \"[host]:port type key\"; nothing was stored from it."))
        screen.type("Lines of a known_hosts file", "other.example.org ssh-rsa $KEY")
        screen.tap("Import")
        // The same base64 under the ssh-rsa type is refused.
        assertTrue(screen.has("A line's key is not base64 of a key of its type; nothing was stored from it."))
        screen.tap("Cancel")
        // After Cancel only the two rows from the first import remain.
        assertEquals(2, rows().size)
    }

    @Test
    fun sshAcceptsAnImportedKeyWithoutAsking() {
        val server = TestSshServer(0, "me", "secret").start()
        val id = host(server.port).id
        val screen = knownHosts()
        // The server's own line is imported, so the connection goes straight to password
        // authentication with no Accept prompt.
        screen.import(server.knownHostLine())
        screen.back()
        screen.tap("host_$id")
        screen.settleUntil { screen.has("Password authentication") }
        assertFalse(screen.has("Accept"))
        // Sessions are closed before the server is stopped.
        TerminalManager.get(app).disconnectAll()
        server.stop()
    }

    @Test
    fun deletesARow() {
        val screen = knownHosts()
        screen.import("example.org ssh-ed25519 $KEY\nexample.net ssh-ed25519 $KEY")
        // Sorting by hostname puts the .net row first.
        val (net, org) = rows().sortedBy { it.hostname }
        // Each row's delete button is tagged known_host_item_<id>_delete.
        screen.tap("known_host_item_${org.id}_delete")
        assertEquals(listOf(net.id), rows().map { it.id })
        assertFalse(screen.has("example.org:22"))
        assertTrue(screen.has("example.net:22"))
    }

    private companion object {
        const val KEY = "AAAAC3NzaC1lZDI1NTE5AAAAIL+rw3QylYsGM2DTrWRhycRzWuf47dRlkqXg8BRSsuS1"
    }
}
