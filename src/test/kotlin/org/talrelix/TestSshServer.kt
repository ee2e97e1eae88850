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
import org.apache.sshd.server.shell.ProcessShellFactory

/** An SSH server on 127.0.0.1 for the device and the tests: one user, a password, authorized keys, /bin/sh. */
class TestSshServer(port: Int, private val user: String, private val password: String, banner: String? = null) {
    private val authorized = CopyOnWriteArrayList<PublicKey>()
    val server: SshServer = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        this.port = port
        keyPairProvider = KeyPairProvider.wrap(KeyUtils.generateKeyPair("ssh-ed25519", 256))
        passwordAuthenticator = PasswordAuthenticator { u, p, _ -> u == user && p == password }
        publickeyAuthenticator = PublickeyAuthenticator { u, key, _ -> u == user && authorized.any { KeyUtils.compareKeys(it, key) } }
        shellFactory = ProcessShellFactory("/bin/sh", "/bin/sh", "-i")
        // From a file: MINA would read a text that looks like a URI as the banner's location.
        if (banner != null) CoreModuleProperties.WELCOME_BANNER.set(this, File.createTempFile("banner", ".txt").apply { writeText(banner + "\n") }.toPath())
    }

    val port: Int get() = server.port

    fun start() = apply { server.start() }

    fun stop() = server.stop(true)

    /** Lets the key of an `authorized_keys` line log in. */
    fun authorize(line: String) {
        authorized += PublicKeyEntry.parsePublicKeyEntry(line).resolvePublicKey(null, null, null)
    }
}
