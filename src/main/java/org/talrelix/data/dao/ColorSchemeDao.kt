/*
 * Stores colour schemes in the color_schemes table using hand-written SQL. Reads go through query,
 * which builds each ColorScheme by column position and splits the palette text. Writes go through
 * bindScheme, which fills placeholders 1 to 7 in the same order, and update adds the id again for
 * its WHERE. All database work runs through performSuspending or executeSuspending.
 */
package org.talrelix.data.dao

import androidx.core.view.MenuHostHelper
import androidx.room.ResultKt
import androidx.room.RoomDatabase
import androidx.room.UnsignedKt
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.talrelix.data.entity.ColorScheme
import org.talrelix.transport.SshCallback10

/** The colour schemes. Written by hand in the style of HostDao_Impl; the palette is kept as "#RRGGBB,..." text. */
class ColorSchemeDao(private val __db: RoomDatabase) {
    /**
     * nullif turns an id of 0 into NULL, so the database chooses a new id. A non-zero id is kept
     * as given.
     */
    private val insertAdapter: UnsignedKt = object : UnsignedKt() {
        override fun createQuery() =
            "INSERT OR ABORT INTO `color_schemes` (`id`,`name`,`description`,`is_built_in`,`palette`,`foreground_index`,`background_index`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, value: Any) = bindScheme(statement, value as ColorScheme)
    }

    /** All schemes, the built-in ones (stored first) first. */
    fun observeAll(): MenuHostHelper<List<ColorScheme>> = ResultKt.createFlow(__db, arrayOf("color_schemes")) { query(it, "SELECT * FROM color_schemes ORDER BY id") {} }

    /**
     * Returns the first row matching the id, or null when none does.
     */
    suspend fun getById(id: Long): ColorScheme? =
        performSuspending(__db, true, false) { query(it, "SELECT * FROM color_schemes WHERE id = ?") { s -> s.bindLong(1, id) }.firstOrNull() }

    /** Whether a scheme is named [name], whatever its case (SshCallback10 kind 7). */
    suspend fun nameExists(name: String): Boolean = performSuspending(__db, true, false) { SshCallback10(name, 7).invoke(it) as Boolean }

    /**
     * Runs in a transaction and returns the new row's id.
     */
    suspend fun insert(scheme: ColorScheme): Long = performSuspending(__db, false, true) { insertAdapter.insertAndReturnId(it, scheme) }

    /**
     * Placeholder 1 sets id to its own value and placeholder 8 selects the row, so an id matching
     * no row changes nothing.
     */
    suspend fun update(scheme: ColorScheme) = executeSuspending(__db, 
        "UPDATE `color_schemes` SET `id` = ?,`name` = ?,`description` = ?,`is_built_in` = ?,`palette` = ?,`foreground_index` = ?,`background_index` = ? WHERE `id` = ?",
    ) {
        bindScheme(it, scheme)
        it.bindLong(8, scheme.id)
    }

    suspend fun deleteById(id: Long) = executeSuspending(__db, "DELETE FROM color_schemes WHERE id = ?") { it.bindLong(1, id) }

    /**
     * Column positions 0 to 6 follow the table's order. The palette is split on ',' and every
     * entry must parse, since !! throws on one that does not. The statement is closed even when
     * binding or reading throws.
     */
    private fun query(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): List<ColorScheme> {
        val stmt = connection.prepare(sql)
        try {
            bind(stmt)
            val result = mutableListOf<ColorScheme>()
            while (stmt.step()) {
                result.add(
                    ColorScheme(
                        stmt.getLong(0), stmt.getText(1), stmt.getText(2), stmt.getLong(3) != 0L,
                        stmt.getText(4).split(',').map { ColorScheme.parseColor(it)!! }, stmt.getLong(5).toInt(), stmt.getLong(6).toInt(),
                    ),
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }

    companion object {
        /**
         * A palette of 16 colours becomes 16 entries joined by 15 commas, the text that query
         * splits back.
         */
        fun encodePalette(palette: List<Int>) = palette.joinToString(",") { ColorScheme.formatColor(it) }
    }
}

// Binds the 7 columns to placeholders 1 to 7, in table order.
private fun bindScheme(statement: SQLiteStatement, item: ColorScheme) {
    statement.bindLong(1, item.id)
    statement.bindText(2, item.name)
    statement.bindText(3, item.description)
    // Stored as 1 or 0, and query reads any non-zero value as built-in.
    statement.bindLong(4, if (item.isBuiltIn) 1 else 0)
    statement.bindText(5, ColorSchemeDao.encodePalette(item.palette))
    statement.bindLong(6, item.foregroundColorIndex.toLong())
    statement.bindLong(7, item.backgroundColorIndex.toLong())
}
