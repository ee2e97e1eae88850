package org.talrelix

import java.io.File
import java.security.PublicKey
import java.util.concurrent.CopyOnWriteArrayList
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.common.keyprovider.KeyPairProvider
import org.apache.sshd.core.CoreModuleProperties
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.password.PasswordAuthenticator
import org.apache.sshd.server.auth.pubkey.PublickeyAuthenticator
import org.apache.sshd.server.Environment
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.apache.sshd.server.Signal
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import org.apache.sshd.server.shell.ProcessShellFactory
import org.apache.sshd.server.shell.ShellFactory

/** An SSH server on 127.0.0.1 for the device and the tests: one user, a password, authorized keys, /bin/sh. */
class TestSshServer(port: Int, private val user: String, private val password: String, banner: String? = null) {
    private val authorized = CopyOnWriteArrayList<PublicKey>()
    val server: SshServer = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        this.port = port
        forwardingFilter = AcceptAllForwardingFilter.INSTANCE
        keyPairProvider = KeyPairProvider.wrap(KeyUtils.generateKeyPair("ssh-ed25519", 256))
        passwordAuthenticator = PasswordAuthenticator { u, p, _ -> u == user && p == password }
        publickeyAuthenticator = PublickeyAuthenticator { u, key, _ -> u == user && authorized.any { KeyUtils.compareKeys(it, key) } }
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
