/*
 * Defines the SQLite schema and the one shared database object. onCreate creates six tables and
 * seeds them with the default profile and the built-in colour schemes. The DAOs read rows by
 * column position, so they depend on the column order set here. get hands out one instance per
 * application context, and each DAO is built on first use and then reused.
 */
package org.talrelix.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import org.talrelix.data.dao.ColorSchemeDao
import org.talrelix.data.dao.HostDao
import org.talrelix.data.dao.HostDao_Impl
import org.talrelix.data.dao.KnownHostDao
import org.talrelix.data.dao.PortForwardDao
import org.talrelix.data.dao.ProfileDao
import org.talrelix.data.dao.ProfileDao_Impl
import org.talrelix.data.dao.PubkeyDao
import org.talrelix.data.dao.PubkeyDao_Impl
import org.talrelix.data.entity.ColorScheme
import org.talrelix.data.entity.Profile

/** The app's database. [name] null gives an in-memory database (for tests). */
class AppDatabase(context: Context?, name: String?) : RoomDatabase(context, name) {
    /**
     * Each DAO is made once, on first use, and every call to its accessor returns that same
     * object.
     */
    private val profiles: ProfileDao by lazy { ProfileDao_Impl(this) }
    private val hosts: HostDao by lazy { HostDao_Impl(this) }
    private val pubkeys: PubkeyDao by lazy { PubkeyDao_Impl(this) }
    private val portForwards by lazy { PortForwardDao(this) }
    private val colorSchemes by lazy { ColorSchemeDao(this) }
    private val knownHosts by lazy { KnownHostDao(this) }

    fun profileDao(): ProfileDao = profiles

    fun hostDao(): HostDao = hosts

    fun pubkeyDao(): PubkeyDao = pubkeys

    fun portForwardDao(): PortForwardDao = portForwards

    fun colorSchemeDao(): ColorSchemeDao = colorSchemes
    fun knownHostDao(): KnownHostDao = knownHosts

    /**
     * The tables are linked only by id columns such as host_id, pubkey_id, profile_id,
     * jump_host_id and color_scheme_id, with no foreign key constraints, so the database itself
     * neither checks nor cascades them. The default profile takes Profile's defaults except
     * bold_as_bright, which is stored as 0; in a new table it gets id 1.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Column order is the order ProfileDao_Impl.readProfile reads with "SELECT *".
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `profiles` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`name` TEXT NOT NULL COLLATE NOCASE, " +
                "`icon_color` TEXT, " +
                "`color_scheme_id` INTEGER NOT NULL, " +
                "`bold_as_bright` INTEGER NOT NULL, " +
                "`font_family` TEXT, " +
                "`font_size` INTEGER NOT NULL, " +
                "`del_key` TEXT NOT NULL, " +
                "`encoding` TEXT NOT NULL, " +
                "`emulation` TEXT NOT NULL, " +
                "`inline_images` TEXT NOT NULL, " +
                "`force_size_rows` INTEGER, " +
                "`force_size_columns` INTEGER)",
        )
        // A new database has one profile, the default that hosts without a profile use.
        db.execSQL(
            "INSERT INTO `profiles` (`name`, `color_scheme_id`, `bold_as_bright`, `font_size`, `del_key`, `encoding`, " +
                "`emulation`, `inline_images`) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            Profile(name = "Default").run { arrayOf(name, colorSchemeId, 0, fontSize, delKey, encoding, emulation, inlineImages) },
        )
        // Column order is the order HostDao_Impl reads with "SELECT *".
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `hosts` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`nickname` TEXT NOT NULL, " +
                "`protocol` TEXT NOT NULL, " +
                "`username` TEXT NOT NULL, " +
                "`hostname` TEXT NOT NULL, " +
                "`port` INTEGER NOT NULL, " +
                "`pubkey_id` INTEGER NOT NULL, " +
                "`color` TEXT, " +
                "`profile_id` INTEGER, " +
                "`jump_host_id` INTEGER, " +
                "`compression` INTEGER NOT NULL, " +
                "`automation` TEXT)",
        )
        // Nicknames are unique ignoring case, so storing "Work" beside "work" fails.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `pubkeys` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`nickname` TEXT NOT NULL UNIQUE COLLATE NOCASE, " +
                "`type` TEXT NOT NULL, " +
                "`public_key` TEXT NOT NULL, " +
                "`private_key` TEXT NOT NULL, " +
                "`encrypted` INTEGER NOT NULL)",
        )
        // Each row is one forward of the host in host_id, with its source address and port and its
        // destination host and port.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `port_forwards` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`host_id` INTEGER NOT NULL, " +
                "`nickname` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`source_address` TEXT NOT NULL, " +
                "`source_port` INTEGER NOT NULL, " +
                "`dest_host` TEXT NOT NULL, " +
                "`dest_port` INTEGER NOT NULL)",
        )
        // The host keys accepted for each host; forgetting them asks again on the next connect.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `known_hosts` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`host_id` INTEGER NOT NULL, " +
                "`hostname` TEXT NOT NULL, " +
                "`port` INTEGER NOT NULL, " +
                "`key_type` TEXT NOT NULL, " +
                "`host_key` BLOB NOT NULL)",
        )
        // Column order is the order ColorSchemeDao reads with "SELECT *"; names are unique whatever their case (SshCallback10 kind 7).
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `color_schemes` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`is_built_in` INTEGER NOT NULL, " +
                "`palette` TEXT NOT NULL, " +
                "`foreground_index` INTEGER NOT NULL, " +
                "`background_index` INTEGER NOT NULL)",
        )
        // The built-in schemes are inserted in BUILT_IN order right after the table is made, so in
        // a new table they take the lowest ids. ColorSchemeDao lists schemes by id, which puts
        // them first, and the repository's fallback to the first scheme relies on that.
        for (s in ColorScheme.BUILT_IN) {
            // is_built_in is fixed at 1 in the SQL. The palette is stored as ColorSchemeDao's
            // comma-separated text, the form its reads split again.
            db.execSQL(
                "INSERT INTO `color_schemes` (`name`, `description`, `is_built_in`, `palette`, `foreground_index`, `background_index`) VALUES (?, ?, 1, ?, ?, ?)",
                arrayOf(s.name, s.description, ColorSchemeDao.encodePalette(s.palette), s.foregroundColorIndex, s.backgroundColorIndex),
            )
        }
    }

    companion object {
        /**
         * owner is the application context the instance was made for. Both fields are read and
         * written only inside get's synchronized block.
         */
        private var instance: AppDatabase? = null
        private var owner: Context? = null

        /** The one database of the application, in the file "talrelix.db". */
        fun get(context: Context): AppDatabase = synchronized(this) {
            // Compared by identity with the application context, so every activity or service of
            // one application gets the same instance.
            val app = context.applicationContext
            // A new application (each Robolectric test has one) gets its own database.
            if (owner !== app) {
                instance = AppDatabase(app, "talrelix.db")
                owner = app
            }
            // Non-null here: either it was set just above, or an earlier call set it together with
            // the same owner.
            instance!!
        }
    }
}
