/*
 * Implements PubkeyDao over the `pubkeys` table with hand-written SQL. Single-row reads share
 * query, which binds, steps once and closes the statement. The list read and query map rows with
 * readPubkey, and inserts and updates bind through bindPubkey, so both must follow the table's
 * column order. The encrypted flag is stored as 1 or 0.
 */
package org.talrelix.data.dao

import androidx.core.view.MenuHostHelper
import androidx.room.ResultKt
import androidx.room.RoomDatabase
import androidx.room.UnsignedKt
import androidx.sqlite.SQLiteStatement
import org.talrelix.data.entity.Pubkey

/** Written by hand in the style of HostDao_Impl. Columns follow the `pubkeys` table order. */
class PubkeyDao_Impl(val __db: RoomDatabase) : PubkeyDao {
    private val insertAdapter: UnsignedKt = object : UnsignedKt() {
        // nullif makes an id of 0 NULL, which is how insert gives a new id to a Pubkey with the
        // default id.
        override fun createQuery() =
            "INSERT OR ABORT INTO `pubkeys` (`id`,`nickname`,`type`,`public_key`,`private_key`,`encrypted`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, value: Any) = bindPubkey(statement, value as Pubkey)
    }

    override fun observeAll(): MenuHostHelper<List<Pubkey>> =
        ResultKt.createFlow(__db, arrayOf("pubkeys")) { connection ->
            val stmt = connection.prepare("SELECT * FROM pubkeys ORDER BY nickname COLLATE NOCASE ASC")
            try {
                val result = mutableListOf<Pubkey>()
                while (stmt.step()) result.add(readPubkey(stmt))
                result
            } finally {
                stmt.close()
            }
        }

    override suspend fun getById(id: Long): Pubkey? = query("SELECT * FROM pubkeys WHERE id = ?", { it.bindLong(1, id) }, ::readPubkey)

    /**
     * EXISTS always yields one row; == true turns a null result from query into false.
     */
    override suspend fun nicknameExists(nickname: String, excludeId: Long?): Boolean =
        query("SELECT EXISTS(SELECT 1 FROM pubkeys WHERE nickname = ? COLLATE NOCASE AND id != ?)", {
            it.bindText(1, nickname)
            // A null excludeId binds 0, so every row whose id is not 0 counts. Example: a key
            // "work" with id 3 makes nicknameExists("WORK", 3) false and nicknameExists("WORK", 5)
            // true.
            it.bindLong(2, excludeId ?: 0)
        }) { it.getLong(0) != 0L } == true

    override suspend fun insert(pubkey: Pubkey): Long = performSuspending(__db, false, true) { connection ->
        insertAdapter.insertAndReturnId(connection, pubkey)
    }

    override suspend fun update(pubkey: Pubkey) = executeSuspending(__db, 
        "UPDATE `pubkeys` SET `id` = ?,`nickname` = ?,`type` = ?,`public_key` = ?,`private_key` = ?,`encrypted` = ? WHERE `id` = ?",
    ) {
        // bindPubkey fills placeholders 1 to 6; the WHERE id is placeholder 7.
        bindPubkey(it, pubkey)
        it.bindLong(7, pubkey.id)
    }

    override suspend fun deleteById(id: Long) = executeSuspending(__db, "DELETE FROM pubkeys WHERE id = ?") { it.bindLong(1, id) }

    /**
     * Returns null when the statement yields no row; otherwise only the first row is read.
     */
    private suspend fun <R> query(sql: String, bind: (SQLiteStatement) -> Unit, read: (SQLiteStatement) -> R): R? =
        performSuspending(__db, true, false) { connection ->
            val stmt = connection.prepare(sql)
            try {
                bind(stmt)
                if (stmt.step()) read(stmt) else null
            } finally {
                stmt.close()
            }
        }

    private fun readPubkey(stmt: SQLiteStatement) = Pubkey(
        id = stmt.getLong(0),
        nickname = stmt.getText(1),
        type = stmt.getText(2),
        publicKey = stmt.getText(3),
        privateKey = stmt.getText(4),
        encrypted = stmt.getLong(5) != 0L,
    )
}

// Binds the 6 columns to placeholders 1 to 6, in table order.
private fun bindPubkey(statement: SQLiteStatement, item: Pubkey) {
    statement.bindLong(1, item.id)
    statement.bindText(2, item.nickname)
    statement.bindText(3, item.type)
    statement.bindText(4, item.publicKey)
    statement.bindText(5, item.privateKey)
    statement.bindLong(6, if (item.encrypted) 1L else 0L)
}
