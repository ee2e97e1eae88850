// Stand-in for androidx.sqlite.db: the open helper (the framework's, which has the same members), programs and queries.
package androidx.sqlite.db

typealias SupportSQLiteOpenHelper = android.database.sqlite.SQLiteOpenHelper

interface SupportSQLiteProgram {
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
}

interface SupportSQLiteQuery {
    fun getSql(): String
    fun bindTo(statement: SupportSQLiteProgram)
}
