package org.talrelix

import android.content.Intent
import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.data.AppDatabase
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.Host

/**
 * The device: starts the app and applies the actions of the file named by -Dactions, printing
 * the screen at start and after each action. One action a line:
 *   tap TEXT             a node by its text, description or tag; "A > B": B inside the node showing A
 *   type LABEL = TEXT    into the field labelled LABEL
 *   toggle LABEL         a switch
 *   back
 *   wait                 until background work is done (the screen stays the same for 3 s)
 *   host NICKNAME PROTOCOL://[USER@]HOST:PORT   stores a host through the app's repository
 *   pick PATH            answers the open document picker with the file at PATH
 *   sshd PORT USER PASSWORD [BANNER]   starts an SSH server on 127.0.0.1 (each on its own port, all stopped at the end)
 *   sshd-authorize       lets the public key on the clipboard log in to the server started last
 *   keyscan LABEL        types that server's known_hosts line into the field labelled LABEL
 *   intents              prints the activities the app started since the last time
 *   type TEXT            (no " = ") types into the terminal
 *   key NAME             Enter in the terminal's input field; esc, tab, up, f1... on the console's key buttons
 *   echo-server PORT     starts a TCP service on 127.0.0.1:PORT that sends each line back
 *   tcp PORT TEXT        sends a line to 127.0.0.1:PORT and prints the line that comes back
 *   start ACTION [DATA]  starts the app anew with an intent of ACTION (and DATA)
 *   start-shortcut       starts the app anew with the intent of the shortcut it returned
 *   background / foreground   sends the app to the background, brings it back
 *   notifications        prints the posted notifications
 *   notification ACTION [TITLE]  fires the action (Mute, Seen, Seen all) of the first notification, or of the one titled TITLE
 *   restart              destroys the activity and creates it anew
 *   started              prints the activity that the app started last
 * A clipboard that changed is printed after the screen.
 * Blank lines and lines starting with # are skipped.
 */
@RunWith(RobolectricTestRunner::class)
class Device {
    @Test
    fun run() {
        val file = System.getProperty("actions").orEmpty()
        val actions = if (file.isBlank()) emptyList() else File(file).readLines()
        var screen = Screen()
        screen.settle()
        println("=== start\n" + screen.dump())
        var clipboard: String? = null
        val servers = ArrayList<TestSshServer>()
        var echo: EchoServer? = null
        var shortcut: Intent? = null
        for (line in actions.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val verb = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                when (verb) {
                    "tap" -> screen.tap(rest)
                    "type" -> if (" =" in rest) {
                        screen.type(rest.substringBefore(" =").trim(), rest.substringAfter(" =").removePrefix(" "))
                    } else {
                        screen.typeInTerminal(rest)
                    }
                    "key" -> screen.key(rest)
                    "echo-server" -> echo = EchoServer(rest.toInt())
                    "tcp" -> println("tcp: " + tcpRoundTrip(rest.substringBefore(' ').toInt(), rest.substringAfter(' ')))
                    "start" -> screen = Screen(Intent(rest.substringBefore(' ')).apply { rest.substringAfter(' ', "").takeIf { it.isNotEmpty() }?.let { data = Uri.parse(it) } }).also { it.settle() }
                    "start-shortcut" -> @Suppress("DEPRECATION") screen = Screen(shortcut!!.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).also { it.settle() }
                    "background" -> screen.background()
                    "foreground" -> screen.foreground()
                    "restart" -> screen.restart()
                    "started" -> println("started: " + screen.started())
                    "notifications" -> println("notifications: " + screen.notifications())
                    "notification" -> ACTIONS.firstOrNull { rest.startsWith(it) }!!.let { screen.notificationAction(it, rest.removePrefix(it).trim().ifEmpty { null }) }
                    "sshd" -> rest.split(" ", limit = 4).let { servers += TestSshServer(it[0].toInt(), it[1], it[2], it.getOrNull(3)).start() }
                    "sshd-authorize" -> servers.last().authorize(screen.clipboard()!!)
                    "keyscan" -> screen.type(rest, servers.last().knownHostLine())
                    "intents" -> println("intents: " + screen.startedIntents())
                    "toggle" -> screen.toggle(rest)
                    "back" -> screen.back()
                    "wait" -> screen.settle(quietMillis = 3000, maxMillis = 30_000)
                    "host" -> storeHost(rest).also { screen.settle() }
                    "pick" -> screen.pick(File(rest))
                    else -> error("Unknown action: $verb")
                }
                println("=== $line\n" + screen.dump())
                screen.result()?.let { (code, intent) ->
                    shortcut = intent
                    @Suppress("DEPRECATION")
                    println("result: $code ${intent?.extras?.keySet()?.associateWith { intent.extras!!.get(it) }}")
                }
                screen.clipboard().takeIf { it != clipboard }?.let {
                    clipboard = it
                    println("clipboard: $it")
                }
            } catch (e: Exception) {
                println("=== $line\n!!! ${e.javaClass.simpleName}: ${e.message}\n" + screen.dump())
            }
        }
        servers.forEach { it.stop() }
        echo?.stop()
    }

    private fun storeHost(spec: String) {
        val (nickname, uri) = spec.trim().split(Regex("\\s+"), limit = 2)
        val match = Regex("(\\w+)://(?:([^@]+)@)?([^:]+):(\\d+)").matchEntire(uri) ?: error("Not PROTOCOL://[USER@]HOST:PORT: $uri")
        val (protocol, user, hostname, port) = match.destructured
        val repository = HostRepository(AppDatabase.get(RuntimeEnvironment.getApplication()).hostDao())
        runBlocking {
            repository.saveHost(Host(nickname = nickname, protocol = protocol, username = user, hostname = hostname, port = port.toInt()))
        }
    }

    private companion object {
        val ACTIONS = listOf("Seen all", "Seen", "Mute")
    }
}
