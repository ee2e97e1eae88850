/*
 * Runs the app's screens through Screen against TestSshServer instances on free local ports, with
 * user "me" and password "secret". Each test saves hosts through HostRepository, then taps through
 * the host key question and the login prompts. It waits with settleUntil on terminal rows or
 * on-screen text, then checks what the server saw: offered keys, forwards, compression, sessions.
 * The @After method disconnects every session, stops each server and unloads all loaded keys,
 * because TerminalManager and PubkeyRepository keep state that would otherwise reach the next
 * test.
 */
package org.talrelix.transport

import java.security.SecureRandom
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.common.kex.KexProposalOption
import org.apache.sshd.common.signature.BuiltinSignatures
import org.junit.After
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
import org.talrelix.data.PubkeyRepository
import org.talrelix.data.entity.Host
import org.talrelix.service.TerminalManager
import org.talrelix.ui.screens.pubkeylist.PubkeyListViewModel
import org.talrelix.util.PubkeyUtils

@RunWith(RobolectricTestRunner::class)
class SshSessionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts get() = HostRepository(AppDatabase.get(app).hostDao())
    private val servers = ArrayList<TestSshServer>()

    @After
    fun stop() {
        TerminalManager.get(app).disconnectAll()
        servers.forEach { it.stop() }
        PubkeyRepository.loadedKeys.keys.toList().forEach(PubkeyRepository::unload)
    }

    /**
     * configure runs before start, so changes to the server's settings apply to the listener; port
     * 0 leaves the choice of port to the system.
     */
    private fun server(configure: TestSshServer.() -> Unit = {}) = TestSshServer(0, "me", "secret").apply(configure).start().also { servers += it }

    /**
     * Returns the saved host's id, which the tests tap by and use as a jump host reference.
     */
    private fun host(server: TestSshServer, compression: Boolean = false, nickname: String = "local", jumpHostId: Long? = null) = runBlocking {
        hosts.saveHost(Host(nickname = nickname, username = "me", hostname = "127.0.0.1", port = server.port, compression = compression, jumpHostId = jumpHostId))
    }

    /** Accepts the host key on screen and answers the password prompt. */
    private fun Screen.acceptAndLogIn() {
        tap("Accept")
        settleUntil { has("Password authentication") }
        type("Password", "secret")
        tap("OK")
    }

    /** Opens [id]'s console and logs in with the password, until the shell's prompt shows. */
    private fun Screen.logIn(id: Long) {
        open(id)
        acceptAndLogIn()
        // These tests take a terminal row starting with "#" as the shell's prompt.
        settleUntil { rows().any { it.startsWith("#") } }
    }

    private fun Screen.rows() = find("terminal")!!.flatten().mapNotNull { it.text }

    private fun Screen.open(id: Long) {
        tap("host_$id")
        // Waits for whichever comes first: the host key question, the password prompt, a prompt,
        // or Reconnect after a failure.
        settleUntil { has("Accept") || has("Password authentication") || has("# ") || rows().any { it.startsWith("#") } || has("Reconnect") }
    }

    @Test
    fun logsInWithAPasswordAfterAWrongOneAndRunsACommand() {
        val id = host(server())
        val screen = Screen().apply { settle() }
        screen.open(id)
        assertTrue(screen.has("ssh-ed25519"))
        screen.tap("Accept")
        screen.settleUntil { screen.has("Password authentication") }
        screen.type("Password", "wrong")
        screen.tap("OK")
        // The wrong password must show the failure line and bring the password prompt back.
        screen.settleUntil { screen.rows().contains("Keyboard-interactive authentication failed.") && screen.has("Password authentication") }
        screen.type("Password", "secret")
        screen.tap("OK")
        screen.settleUntil { screen.rows().any { it.startsWith("#") } }
        // The empty quotes make only the command's output end in "hello", since the echoed command
        // line does not.
        screen.typeInTerminal("echo he\"\"llo")
        screen.key("enter")
        screen.settleUntil { screen.rows().any { it.endsWith("hello") } }

        // Accepting the key stored exactly one known key for the host.
        assertEquals(1, runBlocking { hosts.knownHostKeysBlocking(id) }.size)
        screen.back()
        screen.tap("host_${id}_menu")
        assertTrue(screen.root.flatten().single { it.kind == "DropdownMenuItem" && it.flatten().any { n -> n.text == "Disconnect" } }.enabled)
    }

    @Test
    fun aChangedHostKeyIsRefusedWithoutAsking() {
        val id = host(server())
        // The remembered key is not the one the server generated, so the connection stops with a
        // message and Reconnect, and the key count stays at one.
        runBlocking { hosts.rememberHostKeyBlocking(hosts.getHost(id)!!, "ssh-ed25519", ByteArray(51)) }
        val screen = Screen().apply { settle() }
        screen.open(id)
        assertFalse(screen.has("Accept"))
        assertTrue(screen.rows().any { it.startsWith("The host's ssh-ed25519 key has changed.") })
        assertTrue(screen.has("Reconnect"))
        assertEquals(1, hosts.knownHostKeysBlocking(id).size)
    }

    @Test
    fun logsInWithAnUnlockedKeyWithoutAPasswordAndCompressesWhenAsked() {
        val server = server()
        val id = host(server, compression = true)
        val pair = PubkeyUtils.generate(PubkeyUtils.TYPE_ED25519, 256, SecureRandom())
        val keys = PubkeyRepository(AppDatabase.get(app).pubkeyDao())
        // The key is saved with a passphrase but loaded unlocked, so it is used without a prompt;
        // compression = true must show up as zlib for client-to-server traffic.
        val keyId = runBlocking { keys.save(PubkeyListViewModel.pubkeyOf(pair, "laptop", "pw")) }
        PubkeyRepository.load(keyId, pair)
        server.authorize(PubkeyUtils.authorizedKeysLine(pair, "laptop"))
        val screen = Screen().apply { settle() }
        screen.open(id)
        screen.tap("Accept")
        screen.settleUntil { screen.rows().any { it.startsWith("#") } || screen.has("Password authentication") }
        assertTrue(screen.rows().contains("Trying the key laptop…"))
        assertFalse(screen.has("Password authentication"))
        assertTrue(server.server.activeSessions.single().getNegotiatedKexParameter(KexProposalOption.C2SCOMP).startsWith("zlib"))
    }

    @Test
    fun rsaKeysAreOfferedOnlyWithSha2Signatures() {
        // A server that verifies RSA signatures with SHA-1 only refuses the key, as the app never offers ssh-rsa.
        val server = server { server.signatureFactories = listOf(BuiltinSignatures.rsa, BuiltinSignatures.ed25519) }
        val id = host(server)
        val pair = PubkeyUtils.generate(PubkeyUtils.TYPE_RSA, 2048, SecureRandom())
        runBlocking { PubkeyRepository(AppDatabase.get(app).pubkeyDao()).save(PubkeyListViewModel.pubkeyOf(pair, "ci", "")) }
        server.authorize(PubkeyUtils.authorizedKeysLine(pair, "ci"))
        val screen = Screen().apply { settle() }
        screen.open(id)
        screen.tap("Accept")
        screen.settleUntil { screen.has("Password authentication") }
        // The refusal is reported by the key's name before the password prompt.
        assertTrue(screen.rows().contains("Authentication with the key ci failed."))
    }

    @Test
    fun theKeysAreTriedOnceEachBeforeThePasswordAndOnlyTheAppsKeysAreOffered() {
        val server = server()
        val id = host(server)
        val keys = PubkeyRepository(AppDatabase.get(app).pubkeyDao())
        val pairs = (1..3).map { PubkeyUtils.generate(PubkeyUtils.TYPE_ED25519, 256, SecureRandom()) }
        pairs.forEachIndexed { i, pair -> runBlocking { keys.save(PubkeyListViewModel.pubkeyOf(pair, "k$i", "")) } }
        val screen = Screen().apply { settle() }
        screen.logIn(id)
        assertTrue(screen.rows().contains("Authentication with the key k2 failed."))
        // The server records each distinct offered key once, so equal lists mean the three saved
        // keys were offered in order and the key in TestHome's folder never was.
        assertEquals(pairs.map { PublicKeyEntry.toString(it.public) }, server.offered.map { PublicKeyEntry.toString(it) })
    }

    @Test
    fun aHostWithAJumpHostConnectsThroughItAndEndsBoth() {
        val bastion = server()
        val inner = server()
        // The bastion is saved first so its id can be the inner host's jumpHostId.
        val id = host(inner, nickname = "inner", jumpHostId = host(bastion, nickname = "bastion"))
        val screen = Screen().apply { settle() }
        screen.open(id)
        assertTrue(screen.rows().contains("Connecting to 127.0.0.1:${bastion.port}…"))
        // Two rounds of host key and password: first the bastion's, then the inner server's.
        screen.acceptAndLogIn()
        screen.settleUntil { screen.has("Accept") }
        screen.acceptAndLogIn()
        screen.settleUntil { screen.rows().any { it.startsWith("#") } }
        // The bastion's forwarding filter logged a single channel, to the inner server.
        assertEquals(listOf("127.0.0.1:${inner.port}"), bastion.forwards)
        TerminalManager.get(app).disconnectAll()
        screen.settleUntil { bastion.server.activeSessions.isEmpty() && inner.server.activeSessions.isEmpty() }
    }

    @Test
    fun thePtyAsksForTheProfilesTerminalType() {
        val profiles = AppDatabase.get(app).profileDao()
        // The default profile is changed before connecting, so the PTY request carries vt100.
        runBlocking { profiles.update(profiles.getDefault()!!.copy(emulation = "vt100")) }
        val id = host(server())
        val screen = Screen().apply { settle() }
        screen.logIn(id)
        // The brackets make only the output end in "[vt100]"; the typed line ends with a quote.
        screen.typeInTerminal("echo \"[\$TERM]\"")
        screen.key("enter")
        screen.settleUntil { screen.rows().any { it.endsWith("[vt100]") } }
    }

    @Test
    fun reconnectUsesTheStoredAddressAndItsOwnHostKeys() {
        val first = server()
        val second = server()
        val id = host(first)
        val screen = Screen().apply { settle() }
        screen.logIn(id)
        screen.tap("terminal_actions_button")
        screen.tap("Disconnect")
        // Disconnect is tapped twice, on the menu entry and then on a second control with that
        // label.
        screen.tap("Disconnect")
        // The new port is stored while disconnected, so Reconnect must read the host again.
        runBlocking { hosts.saveHost(hosts.getHost(id)!!.copy(port = second.port)) }
        screen.tap("Reconnect")
        screen.settleUntil { screen.has("Accept") || screen.has("Password authentication") || screen.has("Reconnect") }
        assertTrue(screen.rows().contains("Connecting to 127.0.0.1:${second.port}…"))
        assertTrue(screen.has("Accept"))
        // No known key is held for the host after the change, so the second server's key is asked
        // about anew.
        assertTrue(hosts.knownHostKeysBlocking(id).isEmpty())
    }
}
