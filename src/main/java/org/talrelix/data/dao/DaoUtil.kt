package org.talrelix.data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Runs [block] on the database's single connection, off the main thread. With [inTransaction] the
 * block runs in a transaction that is committed when it returns and rolled back when it throws.
 * [isReadOnly] is accepted for Room's signature; every call uses the same connection.
 */
suspend fun <R> performSuspending(
    db: RoomDatabase,
    @Suppress("UNUSED_PARAMETER") isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R = db.useConnection { connection ->
    if (!inTransaction) {
        block(connection)
    } else {
        val database = connection.database
        database.beginTransaction()
        try {
            val result = block(connection)
            database.setTransactionSuccessful()
            result
        } finally {
            database.endTransaction()
        }
    }
}

/** Runs the write statement [sql] in a transaction, [bind] filling its placeholders. */
suspend fun executeSuspending(db: RoomDatabase, sql: String, bind: (SQLiteStatement) -> Unit) {
    performSuspending(db, false, true) { connection ->
        val stmt = connection.prepare(sql)
        try {
            bind(stmt)
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
