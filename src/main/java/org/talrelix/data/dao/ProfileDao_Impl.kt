/*
 * Implements ProfileDao over the Room database __db by running SQL against the profiles table.
 * Each suspending method hands a block to performSuspending: the reads pass (true, false) and the
 * writes pass (false, true). Each block prepares a statement, binds parameters by 1-based
 * position, steps it and closes it in a finally block. Inserts and updates of whole Profile
 * objects go through adapter objects built in init, whose bind methods map Profile fields onto
 * thirteen columns. Reads map those same columns back by 0-based index in readProfiles and
 * readProfile.
 */
package org.talrelix.data.dao

import androidx.core.os.BundleCompat
import androidx.core.view.MenuHostHelper
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.ResultKt
import androidx.room.UnsignedKt
import org.talrelix.data.entity.Profile

class ProfileDao_Impl(val __db: RoomDatabase) : ProfileDao {
    val __insertAdapterOfProfile: UnsignedKt
    val __updateAdapterOfProfile: BundleCompat

    init {
        // Only the insert and update adapters are stored, and insert and update are the only
        // methods here that use an adapter.
        __insertAdapterOfProfile = ProfileInsertAdapter()
        // The insert-or-replace and delete adapters are created but not kept.
        ProfileInsertOrReplaceAdapter()
        ProfileDeleteAdapter()
        __updateAdapterOfProfile = ProfileUpdateAdapter()
    }

    /**
     * The returned Long comes from insertAndReturnId on the INSERT OR ABORT adapter. Because of
     * nullif(?, 0) in its query, a Profile whose id is 0 is inserted with a NULL id.
     */
    override suspend fun insert(profile: Profile): Long {
        return performSuspending(__db, false, true) { connection ->
            __insertAdapterOfProfile.insertAndReturnId(connection, profile)
        }
    }

    override suspend fun nameExists(name: String, excludeId: Long?): Boolean {
        // When excludeId is null, "? IS NULL" is true for every row, so any row with this name
        // counts. Otherwise the row with that id is skipped. For example, nameExists("Dark", 5)
        // ignores row 5 itself, so a profile can keep its own name when it is edited.
        val sql = "SELECT EXISTS(SELECT 1 FROM profiles WHERE name = ? AND (? IS NULL OR id != ?))"
        return performSuspending(__db, true, false) { connection ->
            val stmt = connection.prepare(sql)
            try {
                stmt.bindText(1, name)
                if (excludeId == null) {
                    stmt.bindNull(2)
                    stmt.bindNull(3)
                } else {
                    stmt.bindLong(2, excludeId)
                    stmt.bindLong(3, excludeId)
                }
                // EXISTS yields one row holding 0 or 1. step() is tested first, so a result with
                // no row also gives false.
                stmt.step() && stmt.getLong(0).toInt() != 0
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * The adapter matches the row by profile.id. If no row has that id, nothing is changed.
     */
    override suspend fun update(profile: Profile) {
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfProfile.handle(connection, profile)
        }
    }

    /**
     * Builds its own DELETE statement instead of using the delete adapter. An id with no matching
     * row deletes nothing.
     */
    override suspend fun deleteById(id: Long) {
        val sql = "DELETE FROM profiles WHERE id = ?"
        return performSuspending(__db, false, true) { connection ->
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, id)
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Runs the same query as getAll, but hands it to ResultKt.createFlow together with the table
     * name profiles instead of running it once. readProfiles closes each statement it is given.
     */
    override fun observeAll(): MenuHostHelper<List<Profile>> {
        val sql = "SELECT * FROM profiles ORDER BY name ASC"
        return ResultKt.createFlow(__db, arrayOf("profiles")) { connection ->
            readProfiles(connection.prepare(sql))
        }
    }

    override suspend fun getAll(): List<Profile> {
        val sql = "SELECT * FROM profiles ORDER BY name ASC"
        return performSuspending(__db, true, false) { connection ->
            readProfiles(connection.prepare(sql))
        }
    }

    /**
     * The profile with the lowest id counts as the default. On an empty table step() is false, so
     * null is returned.
     */
    override suspend fun getDefault(): Profile? {
        val sql = "SELECT * FROM profiles ORDER BY id ASC LIMIT 1"
        return performSuspending(__db, true, false) { connection ->
            val stmt = connection.prepare(sql)
            try {
                if (stmt.step()) readProfile(stmt) else null
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Uses the same query as getById, wrapped by ResultKt.createFlow keyed on profiles. If no row
     * has this id, the block yields null.
     */
    override fun observeById(id: Long): MenuHostHelper<Profile?> {
        val sql = "SELECT * FROM profiles WHERE id = ?"
        return ResultKt.createFlow(__db, arrayOf("profiles")) { connection ->
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, id)
                if (stmt.step()) readProfile(stmt) else null
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Returns null when no row has this id. Only the first row is read, since the id is matched
     * exactly.
     */
    override suspend fun getById(id: Long): Profile? {
        val sql = "SELECT * FROM profiles WHERE id = ?"
        return performSuspending(__db, true, false) { connection ->
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, id)
                if (stmt.step()) readProfile(stmt) else null
            } finally {
                stmt.close()
            }
        }
    }

    // Reads every row of a prepared query and closes the statement.
    private fun readProfiles(stmt: SQLiteStatement): List<Profile> {
        // Rows are added in the query's order, and an empty result gives an empty list. The
        // finally block closes the statement even if readProfile throws partway through.
        try {
            val result = mutableListOf<Profile>()
            while (stmt.step()) {
                result.add(readProfile(stmt))
            }
            return result
        } finally {
            stmt.close()
        }
    }

    // Columns are read in table order, as selected by "SELECT *".
    private fun readProfile(stmt: SQLiteStatement): Profile {
        // Columns 2, 5, 11 and 12 are tested with isNull before reading, and the others are read
        // directly. Integer flags become booleans, so bold_as_bright 1 gives true and 0 gives
        // false. font_size and the force-size values are narrowed from Long to Int. These indices
        // must stay in step with the column lists in the adapters below.
        return Profile(
            id = stmt.getLong(0),
            name = stmt.getText(1),
            iconColor = if (stmt.isNull(2)) null else stmt.getText(2),
            colorSchemeId = stmt.getLong(3),
            boldAsBright = stmt.getLong(4).toInt() != 0,
            fontFamily = if (stmt.isNull(5)) null else stmt.getText(5),
            fontSize = stmt.getLong(6).toInt(),
            delKey = stmt.getText(7),
            encoding = stmt.getText(8),
            emulation = stmt.getText(9),
            inlineImages = stmt.getText(10),
            forceSizeRows = if (stmt.isNull(11)) null else stmt.getLong(11).toInt(),
            forceSizeColumns = if (stmt.isNull(12)) null else stmt.getLong(12).toInt(),
        )
    }

    /**
     * Binds only item.id into the single WHERE parameter, so the other fields of the Profile play
     * no part.
     */
    private class ProfileDeleteAdapter() : BundleCompat() {
        override fun createQuery(): String {
            return "DELETE FROM `profiles` WHERE `id` = ?"
        }

        override fun bind(statement: SQLiteStatement, value: Any) {
            val item = value as Profile
            statement.bindLong(1, item.id)
        }
    }

    private class ProfileInsertAdapter() : UnsignedKt() {
        override fun createQuery(): String {
            // nullif(?, 0) turns a bound id of 0 into NULL: Profile(id = 0, ...) inserts with a
            // NULL id, while an id of 7 is kept as 7. OR ABORT makes a constraint conflict fail
            // the statement.
            return "INSERT OR ABORT INTO `profiles` (`id`,`name`,`icon_color`,`color_scheme_id`,`bold_as_bright`,`font_family`,`font_size`,`del_key`,`encoding`,`emulation`,`inline_images`,`force_size_rows`,`force_size_columns`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, value: Any) {
            val item = value as Profile
            // Parameters follow the column list above, one to one. Nullable fields bind NULL
            // explicitly, and boldAsBright is stored as 1 or 0.
            statement.bindLong(1, item.id)
            statement.bindText(2, item.name)
            if (item.iconColor == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, item.iconColor)
            }
            statement.bindLong(4, item.colorSchemeId)
            statement.bindLong(5, (if (item.boldAsBright) 1 else 0).toLong())
            if (item.fontFamily == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, item.fontFamily)
            }
            statement.bindLong(7, item.fontSize.toLong())
            statement.bindText(8, item.delKey)
            statement.bindText(9, item.encoding)
            statement.bindText(10, item.emulation)
            statement.bindText(11, item.inlineImages)
            if (item.forceSizeRows == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, item.forceSizeRows.toLong())
            }
            if (item.forceSizeColumns == null) {
                statement.bindNull(13)
            } else {
                statement.bindLong(13, item.forceSizeColumns.toLong())
            }
        }
    }

    private class ProfileInsertOrReplaceAdapter() : UnsignedKt() {
        override fun createQuery(): String {
            // Uses the same column list, nullif handling and binding as the insert adapter. The
            // difference is OR REPLACE, which replaces a conflicting row instead of aborting.
            return "INSERT OR REPLACE INTO `profiles` (`id`,`name`,`icon_color`,`color_scheme_id`,`bold_as_bright`,`font_family`,`font_size`,`del_key`,`encoding`,`emulation`,`inline_images`,`force_size_rows`,`force_size_columns`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, value: Any) {
            val item = value as Profile
            statement.bindLong(1, item.id)
            statement.bindText(2, item.name)
            if (item.iconColor == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, item.iconColor)
            }
            statement.bindLong(4, item.colorSchemeId)
            statement.bindLong(5, (if (item.boldAsBright) 1 else 0).toLong())
            if (item.fontFamily == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, item.fontFamily)
            }
            statement.bindLong(7, item.fontSize.toLong())
            statement.bindText(8, item.delKey)
            statement.bindText(9, item.encoding)
            statement.bindText(10, item.emulation)
            statement.bindText(11, item.inlineImages)
            if (item.forceSizeRows == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, item.forceSizeRows.toLong())
            }
            if (item.forceSizeColumns == null) {
                statement.bindNull(13)
            } else {
                statement.bindLong(13, item.forceSizeColumns.toLong())
            }
        }
    }

    private class ProfileUpdateAdapter() : BundleCompat() {
        override fun createQuery(): String {
            // id appears both in SET and in WHERE. Parameters 1 and 14 both take item.id, so the
            // row keeps its id and only the other columns change.
            return "UPDATE OR ABORT `profiles` SET `id` = ?,`name` = ?,`icon_color` = ?,`color_scheme_id` = ?,`bold_as_bright` = ?,`font_family` = ?,`font_size` = ?,`del_key` = ?,`encoding` = ?,`emulation` = ?,`inline_images` = ?,`force_size_rows` = ?,`force_size_columns` = ? WHERE `id` = ?"
        }

        override fun bind(statement: SQLiteStatement, value: Any) {
            val item = value as Profile
            statement.bindLong(1, item.id)
            statement.bindText(2, item.name)
            if (item.iconColor == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, item.iconColor)
            }
            statement.bindLong(4, item.colorSchemeId)
            statement.bindLong(5, (if (item.boldAsBright) 1 else 0).toLong())
            if (item.fontFamily == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, item.fontFamily)
            }
            statement.bindLong(7, item.fontSize.toLong())
            statement.bindText(8, item.delKey)
            statement.bindText(9, item.encoding)
            statement.bindText(10, item.emulation)
            statement.bindText(11, item.inlineImages)
            if (item.forceSizeRows == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, item.forceSizeRows.toLong())
            }
            if (item.forceSizeColumns == null) {
                statement.bindNull(13)
            } else {
                statement.bindLong(13, item.forceSizeColumns.toLong())
            }
            // The fourteenth parameter is the WHERE key. If it is left unbound, the UPDATE matches
            // no row.
            statement.bindLong(14, item.id)
        }
    }

    companion object
}
