package org.talrelix

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import androidx.compose.ui.node.LayoutNode
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Drives MainActivity as a user would: finds nodes on the screen, taps, types, goes back. */
class Screen(intent: Intent? = null) {
    init {
        // The device's log buffer, which its logcat (src/test/bin) prints: what this process logs from now on.
        System.getenv("DEVICE_LOG")?.let { ShadowLog.stream = PrintStream(FileOutputStream(it), true) }
    }

    private val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()

    init {
        // The notification permission that MainActivity asks for at start is the system's dialog, not one of the app's activities.
        shadowOf(activity).nextStartedActivity?.let { check(it.action == "android.content.pm.action.REQUEST_PERMISSIONS") { it } }
    }

    val root: LayoutNode get() = activity.composition!!.root

    fun dump(): String = root.dump().toString()

    /** Runs the main looper until the screen stops changing: background work has come back. */
    fun settle(quietMillis: Long = 300, maxMillis: Long = 10_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMillis
        var last = ""
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idle()
            val now = if (activity.composition == null) "" else dump()
            if (now != last) {
                last = now
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince >= quietMillis) {
                return
            }
            Thread.sleep(20)
        }
    }

    /** Settles until [condition] holds: for background work that leaves the screen unchanged a while. */
    fun settleUntil(maxMillis: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting:\n" + dump() }
            settle(quietMillis = 100)
        }
    }

    /** The first node that shows [what] as its text, description, label or value, or has it as tag. */
    fun find(what: String): LayoutNode? =
        root.flatten().firstOrNull { it.text == what || it.label == what || it.tag == what || it.value == what }

    fun has(what: String) = find(what) != null

    private fun path(target: LayoutNode): List<LayoutNode> {
        fun walk(node: LayoutNode, trail: List<LayoutNode>): List<LayoutNode>? {
            val here = trail + node
            if (node === target) return here
            return node.children.firstNotNullOfOrNull { walk(it, here) }
        }
        return walk(root, emptyList()) ?: emptyList()
    }

    /** Taps the first node showing [what] that is clickable or inside a clickable node; "A > B" taps B inside the node showing A. */
    fun tap(what: String) {
        val within = if (" > " in what) find(what.substringBefore(" > ")) ?: error("Nothing on screen shows \"${what.substringBefore(" > ")}\"") else root
        val shown = what.substringAfter(" > ")
        val nodes = within.flatten().filter { it.text == shown || it.label == shown || it.tag == shown || it.value == shown }
        if (nodes.isEmpty()) error("Nothing on screen shows \"$what\"")
        val clickable = nodes.firstNotNullOfOrNull { node -> path(node).lastOrNull { it.onClick != null } }
            ?: error("\"$what\" is not clickable")
        check(clickable.enabled) { "\"$what\" is disabled" }
        clickable.onClick!!()
        settle()
    }

    /** Types [text] into the field labelled [label] (a trailing colon in the label aside). */
    fun type(label: String, text: String) {
        val field = root.flatten().firstOrNull { it.onValueChange != null && it.label?.trim()?.removeSuffix(":") == label }
            ?: error("No field \"$label\"")
        field.onValueChange!!(text)
        settle()
    }

    /** Flips the switch labelled [label], or the one inside the node showing it. */
    fun toggle(label: String) {
        val node = find(label) ?: error("Nothing on screen shows \"$label\"")
        val switch = (path(node).reversed() + node.flatten()).firstOrNull { it.onCheckedChange != null }
            ?: root.flatten().first { it.onCheckedChange != null }
        switch.onCheckedChange!!(switch.checked != true)
        settle()
    }

    /** What the activity handed back when it finished: the result code and intent, or null while it runs. */
    fun result(): Pair<Int, Intent?>? = if (activity.isFinishing) shadowOf(activity).resultCode to shadowOf(activity).resultIntent else null

    /** Sends the app to the background (stopped), or brings it back. */
    fun background() {
        controller.pause().stop()
        settle()
    }

    fun foreground() {
        controller.restart().resume()
        settle()
    }

    /** Destroys the activity and creates it anew: only what the app stored is kept. */
    fun restart() {
        controller.recreate()
        settle()
    }

    /** The activity that the app started last, as an intent URI, or null; each is read once. */
    fun started(): String? = shadowOf(activity).nextStartedActivity?.toUri(0)

    /** The posted notifications: title, text and the titles of their actions. */
    fun notifications(): List<String> = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.map { n ->
        listOf(n.extras.getString(Notification.EXTRA_TITLE), n.extras.getCharSequence(Notification.EXTRA_TEXT)).joinToString(": ") +
            n.actions.orEmpty().joinToString(prefix = " [", postfix = "]") { it.title }
    }

    /** Fires the action titled [title] of the first notification that has one, or of the one titled [notification]. */
    fun notificationAction(title: String, notification: String? = null) {
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { notification == null || it.extras.getString(Notification.EXTRA_TITLE) == notification }
        posted.flatMap { it.actions.orEmpty().toList() }.first { it.title == title }.actionIntent.send()
        settle()
    }

    /** Opens host [id]'s console, accepts its host key and answers the password prompt with [password]. */
    fun loginWithPassword(id: Long, password: String = "secret") {
        settleUntil { has("host_$id") }
        tap("host_$id")
        settleUntil { has("Accept") }
        tap("Accept")
        settleUntil { has("Password authentication") }
        type("Password", password)
        tap("OK")
    }

    /** Types [text] into the terminal's input field after what it holds, as a keyboard does. */
    fun typeInTerminal(text: String) {
        val field = find("terminal_input")!!
        field.onValueChange!!(field.value.orEmpty() + text)
        settle()
    }

    /** Presses the key [name] in the session on screen: Enter in the terminal's input field, the others on the console's key buttons. */
    fun key(name: String) {
        if (name == "enter") return typeInTerminal("\n")
        val session = root.flatten().first { it.tag?.startsWith("session_") == true }.tag
        tap("$session > " + (KEY_BUTTONS[name] ?: error("No key \"$name\"")))
    }

    /** Answers the document picker that the app opened with [file]. */
    fun pick(file: File) {
        val shadow = shadowOf(activity)
        val started = shadow.nextStartedActivityForResult ?: error("No document picker is open")
        shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
        settle()
    }

    /** The activities that the app started since the last call, as "action data". */
    fun startedIntents(): List<String> = generateSequence { shadowOf(activity).nextStartedActivity }.map { "${it.action} ${it.dataString}" }.toList().asReversed()

    /** The clipboard's text, or null when it holds none. */
    fun clipboard(): String? =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    fun back() {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        settle()
    }

    private companion object {
        init {
            TestHome.use()
        }

        val KEY_BUTTONS = mapOf(
            "esc" to "Esc", "tab" to "Tab", "up" to "↑", "down" to "↓", "left" to "←", "right" to "→",
            "home" to "Home", "end" to "End", "pageup" to "PgUp", "pagedown" to "PgDn",
        ) + (1..10).associate { "f$it" to "F$it" }
    }
}
