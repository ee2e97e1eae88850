package org.talrelix.data.entity

/** A row of `known_hosts`: a key SSH accepted for host [hostId], or an imported one (host id 0) for [hostname] and [port]. */
class KnownHost(val id: Long, val hostId: Long, val hostname: String, val port: Int, val keyType: String, val hostKey: ByteArray)
