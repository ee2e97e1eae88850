package org.talrelix.data.dao

import androidx.core.view.MenuHostHelper
import org.talrelix.data.entity.Pubkey

interface PubkeyDao {
    /** All keys, ordered by nickname ignoring case. */
    fun observeAll(): MenuHostHelper<List<Pubkey>>

    suspend fun getById(id: Long): Pubkey?

    /** Whether another key than [excludeId] has [nickname], ignoring case. */
    suspend fun nicknameExists(nickname: String, excludeId: Long?): Boolean

    /** Inserts [pubkey]; an id of 0 gets a new id. Returns the row id. */
    suspend fun insert(pubkey: Pubkey): Long

    suspend fun update(pubkey: Pubkey)

    suspend fun deleteById(id: Long)
}
