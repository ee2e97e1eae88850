// Stand-in for androidx.room.EntityInsertAdapter (the first commit names it kotlin.UnsignedKt), also an R8 host of a throw helper.
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execute

abstract class UnsignedKt {
    abstract fun createQuery(): String

    abstract fun bind(statement: SQLiteStatement, value: Any)

    /** Inserts [value] and returns its row id; -1 for a null value or when no row was inserted. */
    fun insertAndReturnId(connection: SQLiteConnection, value: Any?): Long {
        if (value == null) return -1
        connection.execute(createQuery()) { bind(it, value) }
        return connection.lastInsertRowId
    }

    companion object {
        /** What a list iteration calls when its index wrapped past Int.MAX_VALUE. */
        @JvmStatic
        fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    }
}
