package org.talrelix.data.dao

import androidx.core.view.MenuHostHelper
import org.talrelix.data.entity.Host

interface HostDao {
    /** All hosts, ordered by nickname ignoring case. */
    fun observeAll(): MenuHostHelper<List<Host>>

    /** Inserts [host]; an id of 0 gets a new id. Returns the row id. */
    suspend fun insert(host: Host): Long

    suspend fun getById(id: Long): Host?

    suspend fun deleteById(id: Long)

    suspend fun update(host: Host)

    /** The host's automation, as AutomationDraftCodec encodes it; null when none was saved. */
    suspend fun getAutomation(id: Long): String?

    suspend fun saveAutomation(id: Long, automation: String)

    suspend fun deleteKnownHosts(hostId: Long)

    /** The host keys accepted for the host at its stored host name and port, and those imported for them, as (key type, SSH key blob). */
    suspend fun getKnownHostKeys(hostId: Long): List<Pair<String, ByteArray>>

    suspend fun insertKnownHost(hostId: Long, hostname: String, port: Int, keyType: String, hostKey: ByteArray)
}
