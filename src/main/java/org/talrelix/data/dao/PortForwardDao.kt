/*
 * Reads and writes the `port_forwards` rows through hand-written SQL. Reads go through read, which
 * maps columns by position, and writes go through bindPortForward, which the insert adapter and
 * update share. The column order in the SQL, in read and in bindPortForward must therefore stay
 * the same. Each query closes its statement in a finally block.
 */
package org.talrelix.data.dao

import androidx.core.view.MenuHostHelper
import androidx.room.ResultKt
import androidx.room.RoomDatabase
import androidx.room.UnsignedKt
import androidx.sqlite.SQLiteStatement
import org.talrelix.data.entity.PortForward

/** The port forwards of the hosts. Written by hand in the style of HostDao_Impl. */
class PortForwardDao(private val __db: RoomDatabase) {
    private val insertAdapter: UnsignedKt = object : UnsignedKt() {
        // nullif turns an id of 0 into NULL so the database assigns the id, and OR ABORT fails the
        // insert on a constraint conflict.
        override fun createQuery() =
            "INSERT OR ABORT INTO `port_forwards` (`id`,`host_id`,`nickname`,`type`,`source_address`,`source_port`,`dest_host`,`dest_port`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, value: Any) = bindPortForward(statement, value as PortForward)
    }

    /** The host's forwards, by nickname. */
    fun observeForHost(hostId: Long): MenuHostHelper<List<PortForward>> = ResultKt.createFlow(__db, arrayOf("port_forwards")) { connection ->
        val stmt = connection.prepare("SELECT * FROM port_forwards WHERE host_id = ? ORDER BY nickname COLLATE NOCASE")
        try {
            stmt.bindLong(1, hostId)
            val result = mutableListOf<PortForward>()
            while (stmt.step()) result.add(read(stmt))
            result
        } finally {
            stmt.close()
        }
    }

    suspend fun getById(id: Long): PortForward? = performSuspending(__db, true, false) { connection ->
        val stmt = connection.prepare("SELECT * FROM port_forwards WHERE id = ?")
        try {
            stmt.bindLong(1, id)
            // Only the first row is read; no row gives null.
            if (stmt.step()) read(stmt) else null
        } finally {
            stmt.close()
        }
    }

    suspend fun insert(forward: PortForward): Long = performSuspending(__db, false, true) { insertAdapter.insertAndReturnId(it, forward) }

    suspend fun update(forward: PortForward) = executeSuspending(__db, 
        "UPDATE `port_forwards` SET `id` = ?,`host_id` = ?,`nickname` = ?,`type` = ?,`source_address` = ?,`source_port` = ?,`dest_host` = ?,`dest_port` = ? WHERE `id` = ?",
    ) {
        // Placeholders 1 to 8 take every column, id included, so SET `id` writes back the same id;
        // placeholder 9 is the WHERE id and is bound after them.
        bindPortForward(it, forward)
        it.bindLong(9, forward.id)
    }

    suspend fun deleteById(id: Long) = executeSuspending(__db, "DELETE FROM port_forwards WHERE id = ?") { it.bindLong(1, id) }

    /**
     * Reads by position, so it relies on SELECT * giving the table's column order; the ports are
     * stored as integers and narrowed with toInt.
     */
    private fun read(stmt: SQLiteStatement) = PortForward(
        stmt.getLong(0), stmt.getLong(1), stmt.getText(2), stmt.getText(3), stmt.getText(4),
        stmt.getLong(5).toInt(), stmt.getText(6), stmt.getLong(7).toInt(),
    )
}

// Binds the 8 columns to placeholders 1 to 8, in table order.
private fun bindPortForward(statement: SQLiteStatement, item: PortForward) {
    statement.bindLong(1, item.id)
    statement.bindLong(2, item.hostId)
    statement.bindText(3, item.nickname)
    statement.bindText(4, item.type)
    statement.bindText(5, item.sourceAddress)
    statement.bindLong(6, item.sourcePort.toLong())
    statement.bindText(7, item.destHost)
    statement.bindLong(8, item.destPort.toLong())
}
