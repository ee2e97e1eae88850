// Stand-in for the SSH library's Connection and its callbacks: one SSH client connection, run by Apache MINA SSHD.
package com.trilead.ssh2

import com.trilead.ssh2.transport.TransportManager
import java.io.IOException
import java.security.KeyPair
import java.security.interfaces.RSAPublicKey
import java.time.Duration
import org.apache.sshd.client.SshClient
import org.apache.sshd.client.auth.keyboard.UserAuthKeyboardInteractiveFactory
import org.apache.sshd.client.auth.keyboard.UserInteraction
import org.apache.sshd.client.auth.password.UserAuthPasswordFactory
import org.apache.sshd.client.auth.pubkey.UserAuthPublicKeyFactory
import org.apache.sshd.client.config.hosts.HostConfigEntryResolver
import org.apache.sshd.client.keyverifier.ServerKeyVerifier
import org.apache.sshd.client.session.ClientConnectionServiceFactory
import org.apache.sshd.client.session.ClientSession
import org.apache.sshd.client.session.ClientSession.ClientSessionEvent
import org.apache.sshd.client.session.ClientUserAuthService
import org.apache.sshd.client.session.ClientUserAuthServiceFactory
import org.apache.sshd.common.compression.BuiltinCompressions
import org.apache.sshd.common.SshConstants
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.io.IoWriteFuture
import org.apache.sshd.common.keyprovider.KeyIdentityProvider
import org.apache.sshd.common.session.SessionListener
import org.apache.sshd.common.signature.BuiltinSignatures
import org.apache.sshd.common.util.buffer.ByteArrayBuffer
import org.apache.sshd.common.util.net.SshdSocketAddress
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.apache.sshd.core.CoreModuleProperties
import org.apache.sshd.common.session.Session as MinaSession

fun interface ServerHostKeyVerifier {
    fun verifyServerHostKey(hostname: String, port: Int, serverHostKeyAlgorithm: String, serverHostKey: ByteArray): Boolean
}

/** Returns one answer per prompt, or null to give up. */
fun interface InteractiveCallback {
    fun replyToChallenge(name: String, instruction: String, numPrompts: Int, prompt: Array<String>, echo: BooleanArray): Array<String>?
}

fun interface BannerCallback {
    fun onBanner(message: String, languageTag: String)
}

/**
 * One MINA client per connection to hostname:port, made straight or, with [through], over a channel of that authenticated
 * connection. Every call but close() blocks: make them off the main thread.
 */
class Connection(val hostname: String, val port: Int, private val through: Connection? = null) {
    val transportManager = TransportManager()
    @Volatile private var lossReason: Throwable? = null
    @Volatile private var banner: BannerCallback? = null
    @Volatile private var interactive: InteractiveCallback? = null
    private val publicKeyAuth = UserAuthPublicKeyFactory()
    @Volatile private var userAuth: UserAuth? = null
    private var session: ClientSession? = null

    private val client = SshClient.setUpDefaultClient().apply {
        hostConfigEntryResolver = HostConfigEntryResolver.EMPTY
        // Only the keys that the app hands over are offered, not those of the user's home folder.
        keyIdentityProvider = KeyIdentityProvider.EMPTY_KEYS_PROVIDER
        // Lets the forwards that this connection asks for carry their connections.
        forwardingFilter = AcceptAllForwardingFilter.INSTANCE
        CoreModuleProperties.IDLE_TIMEOUT.set(this, Duration.ZERO)
        CoreModuleProperties.AUTH_TIMEOUT.set(this, Duration.ZERO)
        // One keyboard-interactive request per call (MINA would otherwise retry it up to 3 times).
        CoreModuleProperties.PASSWORD_PROMPTS.set(this, 1)
        userAuthFactories = listOf(UserAuthPasswordFactory.INSTANCE, UserAuthKeyboardInteractiveFactory.INSTANCE, publicKeyAuth)
        val userAuthService = object : ClientUserAuthServiceFactory() {
            override fun create(session: MinaSession) = UserAuth(session).also { userAuth = it }
        }
        serviceFactories = listOf(userAuthService, ClientConnectionServiceFactory.INSTANCE)
        userInteraction = object : UserInteraction {
            override fun welcome(session: ClientSession, text: String, lang: String) {
                banner?.onBanner(text, lang)
            }

            override fun interactive(session: ClientSession, name: String, instruction: String, lang: String, prompt: Array<String>, echo: BooleanArray) =
                interactive?.replyToChallenge(name, instruction, prompt.size, prompt, echo)

            override fun getUpdatedPassword(session: ClientSession, prompt: String, lang: String): String? = null
        }
        addSessionListener(object : SessionListener {
            override fun sessionException(session: MinaSession, t: Throwable) {
                lossReason = t
            }

            override fun sessionDisconnect(session: MinaSession, reason: Int, msg: String, language: String, initiator: Boolean) {
                if (!initiator) lossReason = IOException("Disconnected by the server: $msg")
            }
        })
    }

    /** The host key is checked as hostname:port's, also when the connection goes through another one. */
    fun connect(verifier: ServerHostKeyVerifier?, connectTimeout: Int, kexTimeout: Int) {
        var refusal: Throwable? = null
        client.serverKeyVerifier = ServerKeyVerifier { _, _, key ->
            val blob = ByteArrayBuffer().apply { putRawPublicKey(key) }.compactData
            try {
                verifier?.verifyServerHostKey(hostname, port, KeyUtils.getKeyType(key), blob) ?: true
            } catch (e: Exception) {
                refusal = e
                false
            }
        }
        client.start()
        try {
            // Through another connection: a channel from its server to hostname:port, reached at a local port (as MINA's own jumps do).
            val address = through?.session()?.createLocalPortForwardingTracker(SshdSocketAddress.LOCALHOST_ADDRESS, SshdSocketAddress(hostname, port))?.boundAddress
            val s = client.connect("", address?.hostName ?: hostname, address?.port ?: port)
                .verify(if (connectTimeout > 0) connectTimeout.toLong() else Long.MAX_VALUE).session
            session = s
            val state = s.waitFor(listOf(ClientSessionEvent.WAIT_AUTH, ClientSessionEvent.CLOSED), kexTimeout.toLong())
            if (ClientSessionEvent.WAIT_AUTH !in state) {
                throw IOException(if (ClientSessionEvent.CLOSED in state) "Key exchange failed" else "Key exchange timed out", refusal ?: lossReason)
            }
        } catch (e: IOException) {
            close()
            throw e
        }
    }

    fun setBannerCallback(callback: BannerCallback?) {
        banner = callback
    }

    /** The methods that the server named last; the first call asks with the "none" method, which it answers with its list. */
    fun getRemainingAuthMethods(user: String): Array<String> {
        if (isAuthenticationComplete || userAuth?.methods == null && authenticateWithNone(user)) return emptyArray()
        return userAuth?.methods?.toTypedArray() ?: emptyArray()
    }

    fun isAuthMethodAvailable(user: String, method: String) = method in getRemainingAuthMethods(user)

    fun authenticateWithNone(user: String) = attempt(user, null)

    fun authenticateWithPassword(user: String, password: String): Boolean {
        session().addPasswordIdentity(password)
        return attempt(user, "password") { session().removePasswordIdentity(password) }
    }

    fun authenticateWithKeyboardInteractive(user: String, callback: InteractiveCallback): Boolean {
        interactive = callback
        return attempt(user, "keyboard-interactive") { interactive = null }
    }

    /** An RSA key is signed only with the algorithms that transportManager names. */
    fun authenticateWithPublicKey(user: String, keyPair: KeyPair): Boolean {
        val algorithms = if (keyPair.public is RSAPublicKey) transportManager.rsaSignatureAlgorithms() else null
        if (algorithms?.isEmpty() == true) return false
        publicKeyAuth.signatureFactories = algorithms?.map { BuiltinSignatures.fromFactoryName(it) }
        session().addPublicKeyIdentity(keyPair)
        return attempt(user, "publickey") { session().removePublicKeyIdentity(keyPair) }
    }

    val isAuthenticationComplete: Boolean get() = session?.isAuthenticated == true

    fun openSession() = Session(session())

    /** Set before connect: offers zlib compression first (the server may still choose none). */
    fun setCompression(enabled: Boolean) {
        if (enabled) client.compressionFactories = listOf(BuiltinCompressions.zlib, BuiltinCompressions.delayedZlib, BuiltinCompressions.none)
    }

    /** Listens on bindAddress:port here; each connection goes on to host:hostPort from the server. */
    fun createLocalPortForwarder(bindAddress: String, port: Int, host: String, hostPort: Int) {
        session().startLocalPortForwarding(SshdSocketAddress(bindAddress, port), SshdSocketAddress(host, hostPort))
    }

    /** Asks the server to listen on bindAddress:port; each connection comes here to host:hostPort. */
    fun requestRemotePortForwarding(bindAddress: String, port: Int, host: String, hostPort: Int) {
        session().startRemotePortForwarding(SshdSocketAddress(bindAddress, port), SshdSocketAddress(host, hostPort))
    }

    /** A SOCKS proxy on bindAddress:port here, whose connections leave from the server. */
    fun createDynamicPortForwarder(bindAddress: String, port: Int) {
        session().startDynamicPortForwarding(SshdSocketAddress(bindAddress, port))
    }

    fun close() {
        client.stop()
    }

    private fun session() = session ?: throw IllegalStateException("Not connected")

    private fun attempt(user: String, method: String?, undo: () -> Unit = {}): Boolean {
        try {
            if (!session().isOpen) throw IOException("The connection is closed", lossReason)
            return isAuthenticationComplete || userAuth!!.run(user, method)
        } finally {
            undo()
        }
    }

    /** MINA's user-auth service, made to try exactly one method per auth() call: one request, after one "none" per connection. */
    private class UserAuth(session: MinaSession) : ClientUserAuthService(session) {
        /** The methods that the server named in its last answer; null before the first. */
        @Volatile var methods: List<String>? = null
            private set

        fun run(user: String, method: String?): Boolean {
            clientSession.username = user
            clientMethods.clear()
            if (method != null) clientMethods.add(method)
            val future = clientSession.auth()
            future.await()
            methods = serverMethods ?: methods
            if (!clientSession.isOpen) throw IOException("Connection lost", future.exception)
            return future.isSuccess
        }

        /** MINA starts each auth() with a "none" request; once the server has named its methods, the attempt goes straight to its method. */
        override fun sendInitialAuthRequest(session: ClientSession, service: String): IoWriteFuture? {
            serverMethods = methods ?: return super.sendInitialAuthRequest(session, service)
            tryNext(SshConstants.SSH_MSG_USERAUTH_FAILURE.toInt(), authFutureHolder.get())
            return null
        }
    }
}
