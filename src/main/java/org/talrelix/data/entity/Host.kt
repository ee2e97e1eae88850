package org.talrelix.data.entity

/** A saved host: a row of the `hosts` table. */
data class Host(
    val id: Long = 0,
    val nickname: String,
    val protocol: String = "ssh",
    val username: String = "",
    val hostname: String,
    val port: Int = 22,
    // -1: any key may be tried.
    val pubkeyId: Long = -1,
)
