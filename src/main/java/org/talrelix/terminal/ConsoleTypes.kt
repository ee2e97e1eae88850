package org.talrelix.terminal

/** How the IME's shortcut key enters compose mode. */
enum class ImeShortcutInputMode { AUTO, MANUAL }

/** The console's progress bar, as the session reports it. */
enum class ProgressState { HIDDEN, NORMAL, INDETERMINATE, WARNING, ERROR }

/** Compose mode: typed text stays in the input field until it is sent, instead of going out at once. */
class ComposeController(private val onChange: (Boolean) -> Unit) {
    private var active = false

    fun isComposeModeActive() = active

    fun toggleComposeMode() {
        active = !active
        onChange(active)
    }
}
