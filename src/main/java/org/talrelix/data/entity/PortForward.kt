package org.talrelix.data.entity

/** A port forward of a host: a row of the `port_forwards` table. */
data class PortForward(
    val id: Long = 0,
    val hostId: Long,
    val nickname: String,
    /** TYPE_LOCAL, TYPE_REMOTE or TYPE_DYNAMIC. */
    val type: String = TYPE_LOCAL,
    /** A SourceAddressOption's name: where a local or dynamic forward listens. */
    val sourceAddress: String = "LOCALHOST",
    val sourcePort: Int,
    val destHost: String = "",
    val destPort: Int = 0,
) {
    companion object {
        const val TYPE_LOCAL = "local"
        const val TYPE_REMOTE = "remote"
        const val TYPE_DYNAMIC = "dynamic"
    }
}
