package org.talrelix.data

import java.security.KeyPair
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import org.talrelix.data.dao.PubkeyDao
import org.talrelix.data.entity.Pubkey

class PubkeyRepository(private val pubkeyDao: PubkeyDao) {
    fun observeAll(): Flow<List<Pubkey>> = pubkeyDao.observeAll()

    suspend fun getById(id: Long): Pubkey? = pubkeyDao.getById(id)

    /** For the SSH transport's threads. */
    fun getByIdBlocking(id: Long): Pubkey? = runBlocking { pubkeyDao.getById(id) }

    suspend fun nicknameExists(nickname: String, excludeId: Long?) = pubkeyDao.nicknameExists(nickname, excludeId)

    /** Inserts a key with id 0, otherwise updates it. Returns the key's id. */
    suspend fun save(pubkey: Pubkey): Long {
        if (pubkey.id == 0L) return pubkeyDao.insert(pubkey)
        pubkeyDao.update(pubkey)
        return pubkey.id
    }

    suspend fun delete(pubkey: Pubkey) {
        pubkeyDao.deleteById(pubkey.id)
        unload(pubkey.id)
    }

    companion object {
        /** Unlocked key pairs by key id: they stay loaded while the app runs. */
        val loadedKeys: MutableMap<Long, KeyPair> = ConcurrentHashMap()

        private val _loadedIds = MutableStateFlow<Set<Long>>(emptySet())

        /** The ids of [loadedKeys], for screens to watch. */
        val loadedIds = _loadedIds.asStateFlow()

        fun load(id: Long, pair: KeyPair) {
            loadedKeys[id] = pair
            _loadedIds.value = loadedKeys.keys.toSet()
        }

        fun unload(id: Long) {
            loadedKeys.remove(id)
            _loadedIds.value = loadedKeys.keys.toSet()
        }
    }
}
