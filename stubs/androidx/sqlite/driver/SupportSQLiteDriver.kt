// Stand-in for androidx.sqlite.driver's SupportSQLiteConnection and row statement, and kotlin.text.StringsKt (a stdlib name).
package androidx.sqlite.driver

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection

fun SupportSQLiteConnection(database: SQLiteDatabase) = SQLiteConnection(database) {}

class SupportSQLiteStatement {
    class RowSQLiteStatement(val sql: String) {
        var bindingTypes = IntArray(0)
        var longBindings = LongArray(0)
        var doubleBindings = DoubleArray(0)
        var stringBindings = arrayOfNulls<String>(0)
        var blobBindings = arrayOfNulls<ByteArray>(0)
    }
}

object StringsKt {
    /**
     * The delimiter is fixed at '/'; the stdlib's takes it as an argument.
     */
    @JvmStatic
    fun `substringAfterLast$default`(path: String) = path.substringAfterLast('/')
}
