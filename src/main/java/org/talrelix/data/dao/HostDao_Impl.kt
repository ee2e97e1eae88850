/*
 * Implements HostDao with hand-written SQL over the hosts and known_hosts tables. Host rows are
 * read by column position in readHost and written through bindHost, whose placeholders 1 to 11
 * follow the same order. The insert and update adapters wrap bindHost, and the update binds the id
 * once more for its WHERE. Neither adapter nor readHost touches the automation column, which only
 * getAutomation and saveAutomation use, so saving a host leaves its automation as it was.
 */
package org.talrelix.data.dao

import androidx.core.os.BundleCompat
import androidx.core.view.MenuHostHelper
import androidx.room.ResultKt
import androidx.room.RoomDatabase
import androidx.room.UnsignedKt
import androidx.sqlite.SQLiteStatement
import org.talrelix.data.entity.Host

/** Written by hand in the style of ProfileDao_Impl. Columns follow the `hosts` table order. */
class HostDao_Impl(val __db: RoomDatabase) : HostDao {
    /**
     * The insert adapter turns an id of 0 into a new row. The update adapter rewrites the row that
     * has the host's id.
     */
    private val insertAdapter: UnsignedKt = HostInsertAdapter()
    private val updateAdapter: BundleCompat = HostUpdateAdapter()

    /**
     * Sorted ignoring case, so "alpha" comes before "Beta".
     */
    override fun observeAll(): MenuHostHelper<List<Host>> {
        val sql = "SELECT * FROM hosts ORDER BY nickname COLLATE NOCASE ASC"
        return ResultKt.createFlow(__db, arrayOf("hosts")) { connection ->
            val stmt = connection.prepare(sql)
            try {
                val result = mutableListOf<Host>()
                while (stmt.step()) {
                    result.add(readHost(stmt))
                }
                result
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Runs in a transaction and returns the new row's id, or the given id when the host's id is
     * not 0.
     */
    override suspend fun insert(host: Host): Long {
        return performSuspending(__db, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, host)
        }
    }

    /**
     * Maps the matching row with readHost, or returns null when the id matches no host.
     */
    override suspend fun getById(id: Long): Host? = queryById("SELECT * FROM hosts WHERE id = ?", id, ::readHost)

    override suspend fun deleteById(id: Long) {
        executeSuspending(__db, "DELETE FROM hosts WHERE id = ?") { it.bindLong(1, id) }
    }

    /**
     * Returns null both when no host has this id and when its automation column is NULL.
     */
    override suspend fun getAutomation(id: Long): String? =
        queryById("SELECT automation FROM hosts WHERE id = ?", id) { if (it.isNull(0)) null else it.getText(0) }

    // Reads the one row that [sql] selects for [id]; null when there is none.
    private suspend fun <R> queryById(sql: String, id: Long, read: (SQLiteStatement) -> R?): R? =
        performSuspending(__db, true, false) { connection ->
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, id)
                // Only the first row is read; id is the primary key, so there is at most one.
                if (stmt.step()) read(stmt) else null
            } finally {
                stmt.close()
            }
        }

    /**
     * Changes only the automation column, so an id matching no host updates nothing.
     */
    override suspend fun saveAutomation(id: Long, automation: String) {
        executeSuspending(__db, "UPDATE hosts SET automation = ? WHERE id = ?") {
            it.bindText(1, automation)
            it.bindLong(2, id)
        }
    }

    override suspend fun deleteKnownHosts(hostId: Long) {
        executeSuspending(__db, "DELETE FROM known_hosts WHERE host_id = ?") { it.bindLong(1, hostId) }
    }

    /**
     * Returns keys saved for this host plus those with host_id 0, but only where their hostname
     * and port equal the host's current ones. ?1 is bound once and used twice. For a host at port
     * 22, a key saved under port 2222 is left out, so changing a host's address or port hides its
     * earlier keys.
     */
    override suspend fun getKnownHostKeys(hostId: Long): List<Pair<String, ByteArray>> =
        performSuspending(__db, true, false) { connection ->
            val stmt = connection.prepare("SELECT key_type, host_key FROM known_hosts WHERE host_id IN (?1, 0) AND (hostname, port) IN (SELECT hostname, port FROM hosts WHERE id = ?1)")
            try {
                stmt.bindLong(1, hostId)
                val result = mutableListOf<Pair<String, ByteArray>>()
                while (stmt.step()) result.add(stmt.getText(0) to stmt.getBlob(1))
                result
            } finally {
                stmt.close()
            }
        }

    /**
     * Each call adds a row, even when the same key is already stored.
     */
    override suspend fun insertKnownHost(hostId: Long, hostname: String, port: Int, keyType: String, hostKey: ByteArray) {
        executeSuspending(__db, "INSERT INTO known_hosts (host_id, hostname, port, key_type, host_key) VALUES (?, ?, ?, ?, ?)") {
            it.bindLong(1, hostId)
            it.bindText(2, hostname)
            it.bindLong(3, port.toLong())
            it.bindText(4, keyType)
            it.bindBlob(5, hostKey)
        }
    }

    override suspend fun update(host: Host) {
        performSuspending(__db, false, true) { connection ->
            updateAdapter.handle(connection, host)
        }
    }

    /**
     * Column 11, automation, is skipped here; getAutomation reads it on its own.
     */
    private fun readHost(stmt: SQLiteStatement): Host {
        return Host(
            id = stmt.getLong(0),
            nickname = stmt.getText(1),
            protocol = stmt.getText(2),
            username = stmt.getText(3),
            hostname = stmt.getText(4),
            port = stmt.getLong(5).toInt(),
            pubkeyId = stmt.getLong(6),
            color = if (stmt.isNull(7)) null else stmt.getText(7),
            profileId = if (stmt.isNull(8)) null else stmt.getLong(8),
            jumpHostId = if (stmt.isNull(9)) null else stmt.getLong(9),
            compression = stmt.getLong(10) != 0L,
        )
    }

    /**
     * Lists 11 of the 12 columns and leaves out automation, so a new host starts with NULL
     * automation.
     */
    private class HostInsertAdapter : UnsignedKt() {
        override fun createQuery(): String {
            // An id of 0 becomes NULL, so the database chooses the id.
            return "INSERT OR ABORT INTO `hosts` (`id`,`nickname`,`protocol`,`username`,`hostname`,`port`,`pubkey_id`,`color`,`profile_id`,`jump_host_id`,`compression`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, value: Any) {
            bindHost(statement, value as Host)
        }
    }

    private class HostUpdateAdapter : BundleCompat() {
        override fun createQuery(): String {
            // automation is not in the SET list, so an update keeps what saveAutomation stored.
            return "UPDATE OR ABORT `hosts` SET `id` = ?,`nickname` = ?,`protocol` = ?,`username` = ?,`hostname` = ?,`port` = ?,`pubkey_id` = ?,`color` = ?,`profile_id` = ?,`jump_host_id` = ?,`compression` = ? WHERE `id` = ?"
        }

        override fun bind(statement: SQLiteStatement, value: Any) {
            val item = value as Host
            bindHost(statement, item)
            // This is the WHERE placeholder after bindHost's 11; placeholder 1 already sets id to
            // the same value.
            statement.bindLong(12, item.id)
        }
    }
}

// Binds the 11 columns to placeholders 1 to 11, in table order.
private fun bindHost(statement: SQLiteStatement, item: Host) {
    statement.bindLong(1, item.id)
    statement.bindText(2, item.nickname)
    statement.bindText(3, item.protocol)
    statement.bindText(4, item.username)
    statement.bindText(5, item.hostname)
    statement.bindLong(6, item.port.toLong())
    statement.bindLong(7, item.pubkeyId)
    // A null colour, profile or jump host is bound as NULL, which readHost turns back into null.
    item.color?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
    item.profileId?.let { statement.bindLong(9, it) } ?: statement.bindNull(9)
    item.jumpHostId?.let { statement.bindLong(10, it) } ?: statement.bindNull(10)
    // Stored as 1 or 0, and readHost reads any non-zero value as true.
    statement.bindLong(11, if (item.compression) 1L else 0L)
}
