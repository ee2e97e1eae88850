// Stand-in for androidx.room.RoomDatabase: one android SQLiteDatabase behind a lock, with a change count per table; and the invalidation tracker's flow names.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** [name] is the database file name; null gives an in-memory database (for tests). */
abstract class RoomDatabase(context: Context?, name: String?) {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            this@RoomDatabase.onCreate(db)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            throw IllegalStateException("No migration from $oldVersion to $newVersion")
        }
    }

    private val connection: SQLiteConnection by lazy {
        SQLiteConnection(helper.writableDatabase) { table -> invalidate(table) }
    }

    private val lock = Mutex()

    private val versions = MutableStateFlow<Map<String, Long>>(emptyMap())

    /** Lower-case table name -> number of writes seen; flows re-run when their tables' counts change. */
    val tableVersions: StateFlow<Map<String, Long>> get() = versions

    /** Creates the schema in a new database. */
    protected abstract fun onCreate(db: SQLiteDatabase)

    fun invalidate(table: String) {
        val key = table.lowercase()
        versions.update { it + (key to ((it[key] ?: 0L) + 1)) }
    }

    /** Runs [block] on Dispatchers.IO while holding the single connection. */
    suspend fun <R> useConnection(block: (SQLiteConnection) -> R): R =
        withContext(Dispatchers.IO) {
            lock.withLock { block(connection) }
        }

    fun close() {
        helper.close()
    }
}

interface `TriggerBasedInvalidationTracker$createFlow$1$2` : FlowCollector<IntArray>

/** kotlinx's StateFlowImpl and FlowKt: the real names are private or a file facade. */
typealias StateFlowImpl<T> = MutableStateFlow<T>

object FlowKt {
    @JvmStatic
    fun <T> MutableStateFlow(value: T): StateFlowImpl<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
