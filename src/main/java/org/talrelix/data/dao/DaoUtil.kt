package org.talrelix.data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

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
