/*
 * Wraps HostDao for the screens and the SSH code. It offers suspend calls for coroutines and
 * Blocking variants that run the same queries inside runBlocking. Automation is converted between
 * AutomationAction lists and its stored text by AutomationDraftCodec.
 */
package org.talrelix.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.talrelix.data.dao.HostDao
import org.talrelix.data.entity.AutomationAction
import org.talrelix.data.entity.Host
import org.talrelix.ui.screens.automation.AutomationDraftCodec

class HostRepository(private val hostDao: HostDao) {
    fun observeHosts(): Flow<List<Host>> = hostDao.observeAll()

    suspend fun getHost(id: Long): Host? = hostDao.getById(id)

    /** Inserts a host with id 0, otherwise updates it. Returns the host's id. */
    suspend fun saveHost(host: Host): Long {
        // Id 0 marks a host not yet saved; the database chooses its id, which is returned.
        if (host.id == 0L) return hostDao.insert(host)
        hostDao.update(host)
        return host.id
    }

    suspend fun deleteHost(host: Host) {
        hostDao.deleteById(host.id)
    }

    suspend fun forgetHostKeys(hostId: Long) = hostDao.deleteKnownHosts(hostId)

    /** For the SSH transport's threads. */
    fun findHostByIdBlocking(id: Long): Host? = runBlocking { hostDao.getById(id) }

    /**
     * runBlocking holds the calling thread until the query ends, so these are for threads outside
     * coroutines.
     */
    fun knownHostKeysBlocking(hostId: Long): List<Pair<String, ByteArray>> = runBlocking { hostDao.getKnownHostKeys(hostId) }

    /**
     * Stores the host's current hostname and port with the key, the pair that
     * knownHostKeysBlocking later matches against.
     */
    fun rememberHostKeyBlocking(host: Host, keyType: String, hostKey: ByteArray) =
        runBlocking { hostDao.insertKnownHost(host.id, host.hostname, host.port, keyType, hostKey) }

    /** The host's automation; null when none was saved. */
    suspend fun getAutomation(hostId: Long): List<AutomationAction>? =
        hostDao.getAutomation(hostId)?.let(AutomationDraftCodec::decode)

    suspend fun saveAutomation(hostId: Long, actions: List<AutomationAction>) =
        hostDao.saveAutomation(hostId, AutomationDraftCodec.encode(actions))
}
