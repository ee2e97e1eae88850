package org.talrelix.data.dao

import androidx.core.view.MenuHostHelper
import androidx.room.ResultKt
import androidx.room.RoomDatabase
import org.talrelix.data.entity.KnownHost

/** All known host keys, for the known hosts screen. Written by hand in the style of HostDao_Impl; HostDao inserts them. */
class KnownHostDao(private val __db: RoomDatabase) {
    /** Every row, by host name and port. */
    fun observeAll(): MenuHostHelper<List<KnownHost>> = ResultKt.createFlow(__db, arrayOf("known_hosts")) { connection ->
        val stmt = connection.prepare("SELECT * FROM known_hosts ORDER BY hostname, port")
        try {
            val result = mutableListOf<KnownHost>()
            while (stmt.step()) {
                result.add(KnownHost(stmt.getLong(0), stmt.getLong(1), stmt.getText(2), stmt.getLong(3).toInt(), stmt.getText(4), stmt.getBlob(5)))
            }
            result
        } finally {
            stmt.close()
        }
    }

    suspend fun deleteById(id: Long) = executeSuspending(__db, "DELETE FROM known_hosts WHERE id = ?") { it.bindLong(1, id) }
}
