package org.talrelix.data

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject
import org.talrelix.data.dao.ColorSchemeDao
import org.talrelix.data.entity.ColorScheme

/** The colour schemes, and the app's one file form of them: a JSON array of {name, description, foreground, background, palette}. */
class ColorSchemeRepository(private val dao: ColorSchemeDao) {
    fun observeAll(): Flow<List<ColorScheme>> = dao.observeAll()

    suspend fun getAll(): List<ColorScheme> = dao.observeAll().first()

    suspend fun getById(id: Long): ColorScheme? = dao.getById(id)

    /** The scheme of a profile's colorSchemeId: none chosen (-1) or a deleted one gives Default, the first built-in scheme. */
    suspend fun getForProfile(id: Long): ColorScheme = dao.getById(id) ?: getAll().first()

    suspend fun nameExists(name: String) = dao.nameExists(name)

    /** [name], or when taken (or [copy]) "name (copy)", "name (copy 2)"...: the first one that is free. */
    suspend fun freeName(name: String, copy: Boolean = false): String {
        var n = if (copy) 1 else 0
        while (true) {
            val candidate = if (n == 0) name else if (n == 1) "$name (copy)" else "$name (copy $n)"
            if (!dao.nameExists(candidate)) return candidate
            n++
        }
    }

    /** Stores [scheme] as a new custom scheme; returns its id. */
    suspend fun insert(scheme: ColorScheme): Long = dao.insert(scheme.copy(id = 0, isBuiltIn = false))

    suspend fun duplicate(scheme: ColorScheme): Long = insert(scheme.copy(name = freeName(scheme.name, copy = true)))

    /** A built-in scheme is never changed. */
    suspend fun update(scheme: ColorScheme) {
        if (!scheme.isBuiltIn) dao.update(scheme)
    }

    /** A built-in scheme is never deleted. */
    suspend fun delete(scheme: ColorScheme) {
        if (!scheme.isBuiltIn) dao.deleteById(scheme.id)
    }

    /** Stores the schemes of [json] as custom schemes under free names; returns how many. Throws on a text that is not that form. */
    suspend fun import(json: String): Int {
        val array = JSONArray(json)
        val schemes = (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            val palette = o.getJSONArray("palette").let { p -> (0 until p.length()).map { ColorScheme.parseColor(p.getString(it))!! } }
            ColorScheme(0, o.getString("name"), o.optString("description"), false, palette, o.getInt("foreground"), o.getInt("background")).also {
                require(palette.size == 16 && it.foregroundColorIndex in palette.indices && it.backgroundColorIndex in palette.indices)
            }
        }
        schemes.forEach { insert(it.copy(name = freeName(it.name))) }
        return schemes.size
    }

    companion object {
        fun get(context: Context) = ColorSchemeRepository(AppDatabase.get(context).colorSchemeDao())

        fun toJson(schemes: List<ColorScheme>): String = JSONArray(
            schemes.map {
                JSONObject().put("name", it.name).put("description", it.description).put("foreground", it.foregroundColorIndex)
                    .put("background", it.backgroundColorIndex).put("palette", JSONArray(it.palette.map(ColorScheme::formatColor)))
            },
        ).toString(2)
    }
}
