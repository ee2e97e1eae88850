package org.talrelix.ui.screens.settings

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.talrelix.R
import org.talrelix.terminal.ImeShortcutInputMode
import org.talrelix.util.ThemeMode

/** A setting: its key in the app's preferences, its title and its default, whose type makes its row (switch, list, number, text). */
class Setting(val key: String, val title: Int, val default: Any)

const val FONT = "font"
private const val IME_SHORTCUT_MODE = "ime_shortcut_mode"

/** The settings, in the order of SettingsScreenContent's setters. */
val SETTINGS = listOf(
    Setting("theme_mode", R.string.settings_theme_mode, ThemeMode.SYSTEM),
    Setting("dynamic_color", R.string.settings_dynamic_color, false),
    Setting("connection_persist", R.string.settings_connection_persist, true),
    Setting("wifilock", R.string.settings_wifilock, true),
    Setting("memkeys", R.string.settings_memkeys, true),
    Setting("backupkeys", R.string.settings_backupkeys, false),
    Setting("backup_settings", R.string.settings_backup_settings, true),
    Setting("keepalive", R.string.settings_keepalive, 0L),
    Setting("reconnect", R.string.settings_reconnect, false),
    Setting("fullscreen", R.string.settings_fullscreen, false),
    Setting("keep_screen_on", R.string.settings_keep_screen_on, false),
    Setting(FONT, R.string.settings_font, ""),
    Setting("font_size", R.string.settings_font_size, 10L),
    Setting("scrollback", R.string.settings_scrollback, 140L),
    Setting(IME_SHORTCUT_MODE, R.string.settings_ime_shortcut_mode, ImeShortcutInputMode.MANUAL),
    Setting("volume_font", R.string.settings_volume_font, true),
    Setting("sticky_modifiers", R.string.settings_sticky_modifiers, false),
    Setting("shift_fkeys", R.string.settings_shift_fkeys, false),
    Setting("ctrl_fkeys", R.string.settings_ctrl_fkeys, false),
    Setting("alt_escape", R.string.settings_alt_escape, true),
    Setting("search_ctrl", R.string.settings_search_ctrl, false),
    Setting("key_vibrate", R.string.settings_key_vibrate, false),
    Setting("bell", R.string.settings_bell, true),
    Setting("bell_volume", R.string.settings_bell_volume, 25L),
    Setting("bell_vibrate", R.string.settings_bell_vibrate, true),
    Setting("bell_notification", R.string.settings_bell_notification, false),
    Setting("answerback", R.string.settings_answerback, ""),
    Setting("copy_on_select", R.string.settings_copy_on_select, false),
    Setting("paste_long_press", R.string.settings_paste_long_press, true),
    Setting("cursor_blink", R.string.settings_cursor_blink, false),
    Setting("link_underline", R.string.settings_link_underline, true),
    Setting("line_spacing", R.string.settings_line_spacing, 100L),
    Setting("landscape", R.string.settings_landscape, false),
    Setting("log_sessions", R.string.settings_log_sessions, false),
    Setting("notify_disconnect", R.string.settings_notify_disconnect, false),
    Setting("resume_last", R.string.settings_resume_last, false),
)

/** The app's settings file. */
fun settingsOf(context: Context): SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

/** [setting]'s stored value, or its default. */
fun SharedPreferences.read(setting: Setting): Any = when (val default = setting.default) {
    is Boolean -> getBoolean(setting.key, default)
    is Long -> getLong(setting.key, default)
    is ThemeMode -> ThemeMode.fromString(getString(setting.key, default.name))
    is ImeShortcutInputMode -> ImeShortcutInputMode.valueOf(getString(setting.key, default.name)!!)
    else -> getString(setting.key, default as String)!!
}

/** The IME shortcut mode that the console follows. */
fun imeShortcutMode(context: Context) = settingsOf(context).read(SETTINGS.first { it.key == IME_SHORTCUT_MODE }) as ImeShortcutInputMode

/** Each setting's value by key; [customFont] is the font's name while it names a font copied into the app's files. */
data class SettingsUiState(val values: Map<String, Any>, val customFont: String?)

/** The settings, kept in the app's preferences; a custom font is copied into the app's files. */
class SettingsViewModel(context: Context) : ViewModel() {
    private val preferences = settingsOf(context)
    private val resolver = context.applicationContext.contentResolver
    private val fonts = File(context.filesDir, "fonts")
    val uiState = MutableStateFlow(load())

    private fun load(): SettingsUiState {
        val values = SETTINGS.associate { it.key to preferences.read(it) }
        return SettingsUiState(values, (values[FONT] as String).takeIf { it.isNotEmpty() && File(fonts, it).isFile })
    }

    fun set(key: String, value: Any?) {
        preferences.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                is Enum<*> -> putString(key, value.name)
                else -> putString(key, value as String)
            }
        }.apply()
        uiState.value = load()
    }

    /** Copies the font at [uri] into the app's files as [name], and makes it the font. */
    fun importFont(uri: Uri, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fonts.mkdirs()
            resolver.openInputStream(uri)!!.use { input -> File(fonts, name).outputStream().use { input.copyTo(it) } }
            set(FONT, name)
        }
    }

    /** Back to the built-in font: the copied file goes. */
    fun clearCustomFont() {
        uiState.value.customFont?.let { File(fonts, it).delete() }
        set(FONT, "")
    }

    fun restoreDefaults() {
        preferences.edit().clear().apply()
        fonts.deleteRecursively()
        uiState.value = load()
    }
}
