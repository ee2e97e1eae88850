// Stand-in for androidx.sqlite.SQLiteConnection: one connection over an android SQLiteDatabase; and SQLiteDriver.
package androidx.sqlite

import android.database.sqlite.SQLiteDatabase

class SQLiteConnection(
    val database: SQLiteDatabase,
    // Told the (lower-case) name of each table that a statement writes to.
    internal val onTableChanged: (String) -> Unit,
) {
    // Results of the last write statement, read by Room's insert/update adapters.
    internal var lastInsertRowId: Long = -1
    internal var lastChangedRows: Int = 0

    fun prepare(sql: String): SQLiteStatement = SQLiteStatement(this, sql)

    fun close() {
        database.close()
    }
}

/** Prepares [sql], lets [bind] fill it, runs it and closes it. */
internal fun SQLiteConnection.execute(sql: String, bind: (SQLiteStatement) -> Unit) {
    val statement = prepare(sql)
    try {
        bind(statement)
        statement.step()
    } finally {
        statement.close()
    }
}

interface SQLiteDriver {
    fun open(fileName: String): SQLiteConnection?
    fun hasConnectionPool(): Boolean
}
