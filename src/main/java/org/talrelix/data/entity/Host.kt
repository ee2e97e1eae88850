package org.talrelix.data.entity

import org.talrelix.util.HostConstants

/** A saved host: a row of the `hosts` table. */
data class Host(
    val id: Long = 0,
    val nickname: String,
    val protocol: String = "ssh",
    val username: String = "",
    val hostname: String,
    val port: Int = 22,
    /** A stored key's id, or HostConstants.PUBKEYID_ANY / PUBKEYID_NEVER. */
    val pubkeyId: Long = HostConstants.PUBKEYID_ANY,
    /** "#RRGGBB", or null for none. */
    val color: String? = null,
    /** The terminal profile; null for the default one. */
    val profileId: Long? = null,
    /** The host that the connection goes through; null to connect directly. */
    val jumpHostId: Long? = null,
    val compression: Boolean = false,
)
