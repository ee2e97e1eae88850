// Stand-in for androidx.sqlite.db: the open helper (the framework's, which has the same members), programs and queries.
package androidx.sqlite.db

typealias SupportSQLiteOpenHelper = android.database.sqlite.SQLiteOpenHelper

/** bindLong, bindDouble and bindString take the value first. */
interface SupportSQLiteProgram {
    fun bindLong(value: Long, index: Int)
    fun bindDouble(value: Double, index: Int)
    fun bindString(value: String, index: Int)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
}

interface SupportSQLiteQuery {
    fun getSql(): String
    fun bindTo(statement: SupportSQLiteProgram)
}
