// Stand-in for androidx.sqlite.SQLiteStatement: a prepared statement with typed bindings over android.database.sqlite.
package androidx.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram

class SQLiteStatement(private val connection: SQLiteConnection, private val sql: String) {
    // Index -> Long, String, ByteArray or null.
    private val bindings = HashMap<Int, Any?>()
    private var cursor: Cursor? = null
    private val isQuery = QUERY.containsMatchIn(sql)

    /**
     * This stub has no bindDouble, getDouble, reset or clearBindings, all of which
     * androidx.sqlite's SQLiteStatement declares.
     */
    fun bindText(index: Int, value: String) {
        bindings[index] = value
    }

    fun bindLong(index: Int, value: Long) {
        bindings[index] = value
    }

    fun bindBlob(index: Int, value: ByteArray) {
        bindings[index] = value
    }

    fun bindNull(index: Int) {
        bindings[index] = null
    }

    // Queries: runs on the first call, then moves to the next row (false when there is none).
    // Other statements: executes and returns false.
    fun step(): Boolean {
        if (!isQuery) {
            execute()
            return false
        }
        val c = cursor ?: query().also { cursor = it }
        return c.moveToNext()
    }

    fun getLong(index: Int): Long = currentRow().getLong(index)

    fun getText(index: Int): String = currentRow().getString(index) ?: error("Column $index is NULL")

    fun getBlob(index: Int): ByteArray = currentRow().getBlob(index)

    fun isNull(index: Int): Boolean = currentRow().isNull(index)

    fun close() {
        cursor?.close()
        cursor = null
    }

    private fun currentRow(): Cursor = cursor ?: error("step() has not been called")

    private fun bindTo(program: SQLiteProgram) {
        for ((index, value) in bindings) {
            when (value) {
                null -> program.bindNull(index)
                is Long -> program.bindLong(index, value)
                is String -> program.bindString(index, value)
                is ByteArray -> program.bindBlob(index, value)
            }
        }
    }

    private fun query(): Cursor {
        val factory = SQLiteDatabase.CursorFactory { _, driver, editTable, query ->
            bindTo(query)
            SQLiteCursor(driver, editTable, query)
        }
        return connection.database.rawQueryWithFactory(factory, sql, null, "")
    }

    private fun execute() {
        val statement = connection.database.compileStatement(sql)
        try {
            bindTo(statement)
            val table = WRITE.find(sql)?.groupValues?.get(1)?.lowercase()
            when {
                table == null -> statement.execute()
                INSERT.containsMatchIn(sql) -> {
                    val rowId = statement.executeInsert()
                    connection.lastInsertRowId = rowId
                    connection.lastChangedRows = if (rowId == -1L) 0 else 1
                }
                else -> connection.lastChangedRows = statement.executeUpdateDelete()
            }
            // Only the table named right after INSERT INTO, UPDATE or DELETE FROM is reported,
            // while Room's trigger-based tracker also sees rows changed by triggers or foreign-key
            // cascades.
            if (table != null) connection.onTableChanged(table)
        } finally {
            statement.close()
        }
    }

    private companion object {
        val QUERY = Regex("^\\s*(SELECT|PRAGMA|WITH)\\b", RegexOption.IGNORE_CASE)
        val INSERT = Regex("^\\s*(INSERT|REPLACE)\\b", RegexOption.IGNORE_CASE)
        val WRITE = Regex(
            "^\\s*(?:(?:INSERT|REPLACE)(?:\\s+OR\\s+\\w+)?\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM)\\s+[`\"\\[]?(\\w+)",
            RegexOption.IGNORE_CASE,
        )
    }
}
