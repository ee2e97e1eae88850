// Stand-in for the SSH library's TransportManager: the RSA signature choice that the app's policy steers.
package com.trilead.ssh2.transport

import com.trilead.ssh2.ExtensionInfo

class TransportManager {
    /** Set by reflection (RsaSignatureAlgorithmPolicy.preferRsaSha2), never by this class. */
    private var extensionInfo: ExtensionInfo? = null

    /** The signature algorithms offered for an RSA key, best first. */
    fun rsaSignatureAlgorithms(): List<String> {
        val accepted = (extensionInfo?.signatureAlgorithmsAccepted as? Set<*>)
            ?: return listOf("rsa-sha2-512", "rsa-sha2-256", "ssh-rsa")
        return listOf("rsa-sha2-512", "rsa-sha2-256").filter { it in accepted }
    }
}
