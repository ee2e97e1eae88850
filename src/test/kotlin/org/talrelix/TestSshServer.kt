package org.talrelix

import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermissions
import java.security.SecureRandom
import java.security.PublicKey
import java.util.concurrent.CopyOnWriteArrayList
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.common.keyprovider.KeyPairProvider
import org.apache.sshd.common.session.Session
import org.apache.sshd.common.util.io.PathUtils
import org.apache.sshd.common.util.net.SshdSocketAddress
import org.apache.sshd.core.CoreModuleProperties
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.password.PasswordAuthenticator
import org.apache.sshd.server.auth.pubkey.PublickeyAuthenticator
import org.apache.sshd.server.Environment
import org.apache.sshd.server.forward.StaticDecisionForwardingFilter
import org.apache.sshd.server.forward.TcpForwardingFilter
import org.apache.sshd.server.Signal
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import org.apache.sshd.server.shell.ProcessShellFactory
import org.apache.sshd.server.shell.ShellFactory
import org.talrelix.util.PubkeyUtils

/**
 * An SSH server on 127.0.0.1 for the device and the tests: one user, a password, authorized keys, /bin/sh; at most six
 * authentication requests per connection, as OpenSSH allows by default.
 */
class TestSshServer(port: Int, private val user: String, private val password: String, banner: String? = null) {
    init {
        TestHome.use()
    }

    private val authorized = CopyOnWriteArrayList<PublicKey>()

    /** The keys that clients offered, and the addresses (HOST:PORT) that the server opened channels to for them. */
    val offered = CopyOnWriteArrayList<PublicKey>()
    val forwards = CopyOnWriteArrayList<String>()

    val server: SshServer = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        this.port = port
        forwardingFilter = object : StaticDecisionForwardingFilter(true) {
            override fun canConnect(type: TcpForwardingFilter.Type, address: SshdSocketAddress, session: Session): Boolean {
                val target = "${address.hostName}:${address.port}"
                forwards += target
                println("sshd: forward to $target")
                return true
            }
        }
        CoreModuleProperties.MAX_AUTH_REQUESTS.set(this, 6)
        keyPairProvider = KeyPairProvider.wrap(KeyUtils.generateKeyPair("ssh-ed25519", 256))
        passwordAuthenticator = PasswordAuthenticator { u, p, _ -> u == user && p == password }
        publickeyAuthenticator = PublickeyAuthenticator { u, key, _ ->
            if (offered.none { KeyUtils.compareKeys(it, key) }) offered += key
            u == user && authorized.any { KeyUtils.compareKeys(it, key) }
        }
        // Prints the PTY size it is given at the start and on each window change.
        shellFactory = ShellFactory { channel ->
            val shell = ProcessShellFactory("/bin/sh", "/bin/sh", "-i").createShell(channel)
            object : Command by shell {
                override fun start(channel: ChannelSession, env: Environment) {
                    val printSize = { println("sshd: pty ${env.env["COLUMNS"]}x${env.env["LINES"]}") }
                    printSize()
                    env.addSignalListener({ _, _ -> printSize() }, Signal.WINCH)
                    shell.start(channel, env)
                }
            }
        }
        // From a file: MINA would read a text that looks like a URI as the banner's location.
        if (banner != null) CoreModuleProperties.WELCOME_BANNER.set(this, File.createTempFile("banner", ".txt").apply { writeText(banner + "\n") }.toPath())
    }

    val port: Int get() = server.port

    fun start() = apply { server.start() }

    fun stop() = server.stop(true)

    /** The server's host key as a `known_hosts` line, as ssh-keyscan prints it. */
    fun knownHostLine() = "[127.0.0.1]:$port " + PublicKeyEntry.toString(server.keyPairProvider.loadKeys(null).first().public)

    /** Lets the key of an `authorized_keys` line log in. */
    fun authorize(line: String) {
        authorized += PublicKeyEntry.parsePublicKeyEntry(line).resolvePublicKey(null, null, null)
    }
}

/**
 * MINA's home folder in the tests, set before MINA first reads it: it holds a key of its own, which the app must not offer
 * (MINA's client offers the home folder's keys unless told not to).
 */
object TestHome {
    init {
        val home = Files.createTempDirectory("home")
        val ssh = Files.createDirectories(home.resolve(".ssh"), PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------")))
        val key = PubkeyUtils.encodePrivate(PubkeyUtils.generate(PubkeyUtils.TYPE_ED25519, 256, SecureRandom()), "home", null)
        Files.setPosixFilePermissions(Files.writeString(ssh.resolve("id_ed25519"), key), PosixFilePermissions.fromString("rw-------"))
        PathUtils.setUserHomeFolderResolver { home }
    }

    fun use() = Unit
}

/** A TCP service on 127.0.0.1:[port] that sends each line back. */
class EchoServer(port: Int) {
    private val socket = java.net.ServerSocket(port, 50, java.net.InetAddress.getLoopbackAddress())
    val port: Int get() = socket.localPort

    init {
        kotlin.concurrent.thread(isDaemon = true) {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                kotlin.concurrent.thread(isDaemon = true) { client.use { it.getInputStream().copyTo(it.getOutputStream()) } }
            }
        }
    }

    fun stop() = socket.close()
}

/** Sends [line] to 127.0.0.1:[port] and reads a line back: the reply, or why there is none. */
fun tcpRoundTrip(port: Int, line: String): String = try {
    java.net.Socket("127.0.0.1", port).use { socket ->
        socket.soTimeout = 5000
        socket.getOutputStream().write("$line\n".toByteArray())
        socket.getInputStream().bufferedReader().readLine() ?: "closed"
    }
} catch (e: java.io.IOException) {
    e.javaClass.simpleName + ": " + e.message
}
