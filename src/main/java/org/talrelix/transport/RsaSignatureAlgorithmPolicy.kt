package org.talrelix.transport

import com.trilead.ssh2.ExtensionInfo
import com.trilead.ssh2.transport.TransportManager
import java.lang.reflect.Field
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Makes RSA authentication use SHA-2 signature algorithms instead of SHA-1.
 */
object RsaSignatureAlgorithmPolicy {
    @JvmField
    val rsaSha2Algorithms = listOf(
        "rsa-sha2-512",
        "rsa-sha2-256",
    )

    /**
     * Sets the transport's extension info to a "server-sig-algs" extension
     * that lists only the RSA SHA-2 algorithms.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun preferRsaSha2(manager: TransportManager) {
        val sampleRemoteExt = mapOf("server-sig-algs" to rsaSha2Algorithms.joinToString(","))
        val serverSigAlgs = Collections.unmodifiableMap(HashMap(sampleRemoteExt))["server-sig-algs"]
        val extensionInfo = if (serverSigAlgs == null) {
            ExtensionInfo(emptySet<String>())
        } else {
            // The joined value "rsa-sha2-512,rsa-sha2-256" splits back into the two names, and the
            // HashSet keeps no order between them.
            ExtensionInfo(HashSet(serverSigAlgs.split(",")))
        }
        // The field is private in TransportManager, so it is set via reflection.
        val field: Field = TransportManager::class.java.getDeclaredField("extensionInfo")
        // Without this, set throws IllegalAccessException on the private field.
        field.isAccessible = true
        // Replaces any extension info the manager already held.
        field.set(manager, extensionInfo)
    }
}
