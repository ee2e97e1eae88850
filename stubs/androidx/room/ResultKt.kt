// Stand-in for Room's FlowUtil.createFlow (the first commit calls it as ResultKt.createFlow).
package androidx.room

import androidx.core.view.MenuHostHelper
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object ResultKt {
    /** A cold flow that runs [block] now and again each time one of [tables] changes. */
    fun <R> createFlow(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): MenuHostHelper<R> {
        val keys = tables.map { it.lowercase() }
        val flow = db.tableVersions
            .map { versions -> keys.map { versions[it] ?: 0L } }
            .distinctUntilChanged()
            .map { db.useConnection(block) }
        return object : MenuHostHelper<R>(flow) {}
    }
}
