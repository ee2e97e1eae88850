// Stand-in for androidx.room.EntityDeleteOrUpdateAdapter (the first commit names it androidx.core.os.BundleCompat), and a Velocity packer.
package androidx.core.os

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execute

abstract class BundleCompat {
    abstract fun createQuery(): String

    abstract fun bind(statement: SQLiteStatement, value: Any)

    /** Runs the delete or update for [value] and returns the number of rows changed (0 for null). */
    fun handle(connection: SQLiteConnection, value: Any?): Int {
        if (value == null) return 0
        connection.execute(createQuery()) { bind(it, value) }
        return connection.lastChangedRows
    }

    companion object {
        @JvmStatic
        fun Velocity(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
