/*
 * Runs one SSH session from start to end on the calling thread. run() logs in to the jump host
 * first when the host names one, then to the host through that connection, opens a PTY shell and
 * copies its output into the bridge until the stream ends. During each login, verifyHostKey checks
 * the server's key and authenticate tries the sign-in methods. The local variable reason records
 * how far the run got, and that decides which DisconnectReason the bridge gets. write, resize and
 * close all go through one executor thread, so they run in the order they were called, and after
 * close they do nothing.
 */
package org.talrelix.transport

import com.trilead.ssh2.Connection
import com.trilead.ssh2.InteractiveCallback
import com.trilead.ssh2.Session
import java.io.IOException
import java.security.KeyPair
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.talrelix.R
import org.talrelix.data.PubkeyRepository
import org.talrelix.data.entity.Host
import org.talrelix.data.entity.PortForward
import org.talrelix.data.entity.Pubkey
import org.talrelix.service.DisconnectReason
import org.talrelix.service.PromptRequest
import org.talrelix.service.PromptResponse
import org.talrelix.service.TerminalBridge
import org.talrelix.service.TerminalManager
import org.talrelix.util.PubkeyUtils

/** What a transport needs of the app: the manager (resources, repositories, keys) and its bridge. */
abstract class AbsTransport(var manager: TerminalManager?, var bridge: TerminalBridge?)

/** The user cancelled a prompt that authentication waited for. */
class AuthenticationCancelledException : Exception("Authentication cancelled")

/** A key offered for public-key authentication; [onUse] runs when it is tried. */
class AuthenticationIdentity(val nickname: String, val keyPair: KeyPair, val pubkey: Pubkey, val onUse: () -> Any?)

/**
 * The SSH session of the bridge's host: connect (through its jump host, when it has one), check the host keys, authenticate,
 * run a shell in a PTY.
 */
class SSH(manager: TerminalManager, bridge: TerminalBridge) : AbsTransport(manager, bridge) {
    /**
     * Throws if the bridge has been set to null, so it is read only while the session runs.
     */
    private val host: Host get() = bridge!!.host
    /** The jump host's connection, if any, then the host's. */
    private val connections = CopyOnWriteArrayList<Connection>()
    /**
     * Stays null until the shell's session opens; until then write and resize reach no stream.
     */
    private var session: Session? = null
    /**
     * Its single thread keeps writes, resizes and the final close in call order and off the
     * caller's thread.
     */
    private val writer = Executors.newSingleThreadExecutor()

    /**
     * Volatile because close() can come from another thread while run() blocks on a read.
     */
    @Volatile
    private var closed = false

    fun run() {
        val bridge = bridge!!
        var target = host
        // The value the bridge gets depends on where the run stops. It stays CONNECTION_FAILED up
        // to and during connect, becomes AUTHENTICATION_FAILED while signing in, and becomes
        // REMOTE once the shell is running.
        var reason = DisconnectReason.CONNECTION_FAILED

        /** Connects to [to] (through [via]), checks its host key and authenticates, in this session's terminal. */
        fun login(to: Host, via: Connection?): Connection {
            // Recorded so the error handler can name the host whose login failed, which may be the
            // jump host.
            target = to
            reason = DisconnectReason.CONNECTION_FAILED
            val connection = Connection(to.hostname, to.port, via).also { connections += it }
            RsaSignatureAlgorithmPolicy.preferRsaSha2(connection.transportManager)
            connection.setCompression(to.compression)
            // A new callback is made for each message and labelled with this login's nickname, so
            // a banner from the jump host carries the jump host's name.
            connection.setBannerCallback { message, language -> AuthBannerCallback(this, to.nickname).receiveBanner(message, language) }
            bridge.outputLine(manager!!.res.getString(R.string.terminal_connecting, to.hostname, to.port))
            // If the verifier returns false, connect fails while reason is still
            // CONNECTION_FAILED. The last argument is the key exchange timeout; 0 sets no limit on
            // it.
            connection.connect({ _, _, keyType, key -> verifyHostKey(to, keyType, key) }, CONNECT_TIMEOUT, 0)
            reason = DisconnectReason.AUTHENTICATION_FAILED
            if (!authenticate(connection, to)) throw AuthenticationCancelledException()
            return connection
        }

        try {
            // Only one jump level is allowed: a jump host that has its own jump host is rejected
            // before any connection is made.
            val jump = host.jumpHostId?.let { id ->
                val through = SshCallback0(this, 0).invoke(id) as Host? ?: throw IOException(manager!!.res.getString(R.string.terminal_jump_host_missing))
                if (through.jumpHostId != null) throw IOException(manager!!.res.getString(R.string.terminal_jump_host_nested, through.nickname))
                login(through, null)
            }
            val connection = login(host, jump)
            val session = connection.openSession().also { session = it }
            // The PTY starts at the emulator's current size; later size changes go through
            // resize().
            session.requestPTY(bridge.emulation, bridge.terminalEmulator.columns, bridge.terminalEmulator.rows, 0, 0, TERMINAL_MODES)
            session.startShell()
            bridge.onConnected()
            forward(connection)
            reason = DisconnectReason.REMOTE
            val buffer = ByteArray(8192)
            // A read of -1 means the remote end closed the stream, which ends the run with REMOTE.
            while (true) {
                val count = session.stdout.read(buffer)
                if (count < 0) break
                bridge.write(buffer, count)
                manager!!.onOutput(bridge)
            }
        } catch (e: Exception) {
            // When close() caused the failure, nothing is reported and onDisconnected is not sent.
            if (closed) return
            if (reason == DisconnectReason.AUTHENTICATION_FAILED) SshCallback10(target.nickname, 0).invoke(e)
            // A cancelled prompt ends the run without printing an error line.
            if (e !is AuthenticationCancelledException) bridge.outputLine(e.message ?: e.toString())
        }
        if (!closed) {
            close()
            bridge.onDisconnected(reason)
        }
    }

    /** Sets up the host's port forwards; one that fails is reported and the others go on. Closing the connection ends them. */
    private fun forward(connection: Connection) {
        for (f in manager!!.portForwardsBlocking(host.id)) {
            // Only the local and dynamic listeners use this address; a remote forward always asks
            // the server to bind its loopback address.
            val bind = if (f.sourceAddress == "ALL_INTERFACES") "0.0.0.0" else "127.0.0.1"
            try {
                when (f.type) {
                    PortForward.TYPE_LOCAL -> connection.createLocalPortForwarder(bind, f.sourcePort, f.destHost, f.destPort)
                    PortForward.TYPE_REMOTE -> connection.requestRemotePortForwarding("127.0.0.1", f.sourcePort, f.destHost, f.destPort)
                    else -> connection.createDynamicPortForwarder(bind, f.sourcePort)
                }
            } catch (e: Exception) {
                bridge?.outputLine(manager!!.res.getString(R.string.terminal_forward_failed, f.nickname, e.message))
            }
        }
    }

    /** A known key of [host]'s address passes; a changed one is refused; an unknown one is asked about and kept when accepted. */
    private fun verifyHostKey(host: Host, keyType: String, key: ByteArray): Boolean {
        val manager = manager!!
        val known = manager.hostRepository.knownHostKeysBlocking(host.id)
        if (known.any { it.first == keyType && it.second.contentEquals(key) }) return true
        // A known key of the same type with different bytes is refused at once, without asking the
        // user.
        if (known.any { it.first == keyType }) {
            bridge?.outputLine(manager.res.getString(R.string.terminal_host_key_changed, keyType))
            return false
        }
        // The fingerprint is the unpadded Base64 of the SHA-256 digest, shown as "SHA256:…".
        val fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(key))
        val answer = bridge?.requestPrompt(PromptRequest.HostKeyFingerprintPrompt(host.hostname, keyType, fingerprint))
        // Anything other than an explicit true refuses the key, including a missing bridge (null
        // answer).
        if ((answer as? PromptResponse.BooleanResponse)?.value != true) return false
        manager.hostRepository.rememberHostKeyBlocking(host, keyType, key)
        return true
    }

    /** None, then [host]'s keys, then keyboard-interactive or password until one passes or the user cancels. */
    private fun authenticate(connection: Connection, host: Host): Boolean {
        val bridge = bridge!!
        val res = manager!!.res
        // An empty username is asked for once per login, and that one answer is used for every
        // method.
        val user = host.username.ifEmpty { bridge.requestString(null, res.getString(R.string.prompt_username), false) }
        if (connection.authenticateWithNone(user)) return true
        if (connection.isAuthMethodAvailable(user, "publickey")) {
            val loaded = manager!!.loadedKeypairs.map { (nickname, holder) -> Triple(nickname, holder, holder.pair) }
            @Suppress("UNCHECKED_CAST")
            for (identity in SshCallback2(host, loaded, this, connection, 0).invoke() as List<AuthenticationIdentity>) {
                // onUse runs before the key is tried, so it can report the attempt first.
                identity.onUse()
                if (connection.authenticateWithPublicKey(user, identity.keyPair)) return true
                SshCallback0(this, 1).invoke(identity.nickname)
            }
        }
        // Failed attempts repeat until one passes, the user cancels, or the server offers neither
        // keyboard-interactive nor password. Keyboard-interactive is checked first on each pass.
        while (true) {
            if (connection.isAuthMethodAvailable(user, "keyboard-interactive")) {
                var cancelled = false
                val callback = InteractiveCallback { name, instruction, count, prompts, echo ->
                    try {
                        // The name and instruction lines that are not blank form the prompt's
                        // title, or there is no title if both are blank. Each answer is hidden
                        // when the server asks for no echo.
                        Array(count) { bridge.requestString(listOf(name, instruction).filter { it.isNotBlank() }.joinToString("\n").ifEmpty { null }, prompts[it], !echo[it]) }
                    } catch (e: AuthenticationCancelledException) {
                        // The library receives null for the answers. The flag lets the code below
                        // tell a cancel from a wrong answer, and a cancel makes login throw
                        // AuthenticationCancelledException.
                        cancelled = true
                        null
                    }
                }
                if (connection.authenticateWithKeyboardInteractive(user, callback)) return true
                if (cancelled) return false
                SshCallback0(this, 2).invoke("keyboard-interactive")
            } else if (connection.isAuthMethodAvailable(user, "password")) {
                // A cancelled password prompt is not caught here; it passes up to run().
                if (connection.authenticateWithPassword(user, bridge.requestString(null, res.getString(R.string.prompt_password), true))) return true
                SshCallback0(this, 2).invoke("password")
            } else {
                return false
            }
        }
    }

    fun createAuthenticationIdentity(connection: Connection, nickname: String, keyPair: KeyPair, pubkey: Pubkey, callback: SshCallback11) =
        AuthenticationIdentity(nickname, keyPair, pubkey, callback)

    /** The key pair of [pubkey]: loaded, or without a password, or unlocked with a password the user gives. */
    fun getOrUnlockKey(pubkey: Pubkey): KeyPair? {
        // Only encrypted keys are cached, after unlocking. An unencrypted key is decoded again on
        // every call.
        PubkeyRepository.loadedKeys[pubkey.id]?.let { return it }
        if (!pubkey.encrypted) return PubkeyUtils.decodePrivate(pubkey.privateKey, null)
        val res = manager!!.res
        val password = bridge!!.requestString(res.getString(R.string.prompt_pubkey_password, pubkey.nickname), res.getString(R.string.prompt_password), true)
        return PubkeyUtils.decodePrivate(pubkey.privateKey, password).also { PubkeyRepository.load(pubkey.id, it) }
    }

    fun write(data: ByteArray) {
        if (closed) return
        writer.execute {
            // Write errors are ignored; the read loop in run() is where a broken connection shows
            // up.
            runCatching { session?.stdin?.apply { write(data) }?.flush() }
        }
    }

    fun resize(columns: Int, rows: Int) {
        if (closed) return
        writer.execute { runCatching { session?.resizePTY(columns, rows, 0, 0) } }
    }

    /**
     * The closed flag makes a second call do nothing. Closing happens on the writer after any
     * queued writes, and connections close in reverse: the host's first, then the jump host's.
     */
    fun close() {
        if (closed) return
        closed = true
        writer.execute {
            runCatching { session?.close() }
            connections.asReversed().forEach { runCatching { it.close() } }
        }
        // shutdown still runs the tasks already queued, including the close above.
        writer.shutdown()
    }

    companion object {
        const val TERM = "xterm-256color"
        /**
         * Milliseconds allowed for the TCP connect.
         */
        const val CONNECT_TIMEOUT = 15_000

        /** The PTY's modes (RFC 4254 encoding): ICRNL and ONLCR on, as a terminal expects of the remote tty; the rest as the server's tty has them. */
        val TERMINAL_MODES = byteArrayOf(36, 0, 0, 0, 1, 72, 0, 0, 0, 1, 0)
    }
}
