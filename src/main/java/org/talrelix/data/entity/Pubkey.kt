package org.talrelix.data.entity

/** A stored key pair: a row of the `pubkeys` table. */
data class Pubkey(
    val id: Long = 0,
    val nickname: String,
    /** PubkeyUtils.TYPE_RSA, TYPE_EC or TYPE_ED25519. */
    val type: String = "",
    /** The OpenSSH `authorized_keys` line. */
    val publicKey: String = "",
    /** The private key in OpenSSH's format, encrypted when [encrypted]. */
    val privateKey: String = "",
    val encrypted: Boolean = false,
)
