package org.talrelix.data.entity

/** A stored key pair, as the host editor's key choice lists it. */
data class Pubkey(
    val id: Long = 0,
    val nickname: String,
)
