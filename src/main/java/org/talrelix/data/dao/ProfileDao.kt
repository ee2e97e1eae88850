/*
 * Declares the suspend reads and writes of terminal profiles, including a name check that can
 * exclude one id, plus two observe calls returning MenuHostHelper.
 */
package org.talrelix.data.dao

import androidx.core.view.MenuHostHelper
import org.talrelix.data.entity.Profile

interface ProfileDao {
    suspend fun insert(profile: Profile): Long

    suspend fun nameExists(name: String, excludeId: Long?): Boolean

    suspend fun update(profile: Profile)

    suspend fun deleteById(id: Long)

    fun observeAll(): MenuHostHelper<List<Profile>>

    suspend fun getAll(): List<Profile>

    suspend fun getDefault(): Profile?

    fun observeById(id: Long): MenuHostHelper<Profile?>

    suspend fun getById(id: Long): Profile?
}
