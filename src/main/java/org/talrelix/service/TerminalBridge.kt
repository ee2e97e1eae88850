package org.talrelix.service

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.update
import org.talrelix.data.entity.ColorScheme
import org.talrelix.data.entity.Host
import org.talrelix.data.entity.Profile
import org.talrelix.service.automation.AutomationRunner
import org.talrelix.service.automation.AutomationState
import org.talrelix.terminal.TerminalEmulator
import org.talrelix.transport.AuthenticationCancelledException
import org.talrelix.transport.SSH

/** One host's session: the terminal (with the profile's colour [scheme]), the SSH transport behind it and the prompts it raises. */
class TerminalBridge(val manager: TerminalManager, host: Host, profile: Profile?, scheme: ColorScheme) {
    /** The host as stored when the session last (re)connected. */
    @Volatile
    var host = host
        private set

    /** The terminal type that the PTY asks for: the profile's emulation. */
    val emulation = profile?.emulation ?: SSH.TERM

    /** The size that the profile gives, and that "default size" goes back to. */
    val defaultColumns = profile?.forceSizeColumns ?: 80
    val defaultRows = profile?.forceSizeRows ?: 24
    val terminalEmulator = TerminalEmulator(
        defaultColumns,
        defaultRows,
        profile?.encoding ?: "UTF-8",
        profile?.delKey ?: "del",
    ).apply {
        palette = scheme.palette
        defaultForeground = scheme.foregroundColorIndex
        defaultBackground = scheme.backgroundColorIndex
    }
    val authBannerQueue = AuthBannerQueue()
    private var transport: SSH? = null
    private val answers = LinkedBlockingQueue<Any>()

    /** Counts the terminal's changes, so the console redraws. */
    var revision by mutableStateOf(0)
        private set
    var promptRequest by mutableStateOf<PromptRequest?>(null)
        private set
    var isConnected by mutableStateOf(false)
        private set

    /** Why the session ended; null while it connects or runs. */
    var disconnectReason by mutableStateOf<DisconnectReason?>(null)
        private set

    /** The host's automation run, for the console's banner. */
    val automation = mutableStateOf(AutomationState())

    init {
        terminalEmulator.onChange = { revision++ }
        terminalEmulator.onResponse = { transport?.write(it) }
    }

    /** Connects on a thread of its own, to the host as it is stored now. */
    fun startConnection() {
        disconnectReason = null
        val ssh = SSH(manager, this).also { transport = it }
        thread(name = "ssh-${host.nickname}") {
            host = manager.hostRepository.findHostByIdBlocking(host.id) ?: host
            ssh.run()
        }
    }

    fun visibleRows(): List<String> = synchronized(terminalEmulator) { terminalEmulator.visibleRows() }

    fun outputLine(line: String?) {
        if (line != null) write(terminalEmulator.encode(line + "\r\n"))
    }

    /** Output of the host, into the terminal. */
    fun write(data: ByteArray, length: Int = data.size) = synchronized(terminalEmulator) { terminalEmulator.write(data, 0, length) }

    /** Typed text, to the host. */
    fun injectString(text: String) {
        transport?.write(synchronized(terminalEmulator) { terminalEmulator.encode(text) })
    }

    fun sendKey(code: Int) {
        transport?.write(synchronized(terminalEmulator) { terminalEmulator.keyBytes(code) })
    }

    fun resize(columns: Int, rows: Int) {
        synchronized(terminalEmulator) { terminalEmulator.resize(columns, rows) }
        transport?.resize(columns, rows)
    }

    /** Asks the user and waits for the answer; null when the prompt was cancelled. */
    fun requestPrompt(request: PromptRequest): PromptResponse? {
        answers.clear()
        promptRequest = request
        val answer = answers.take()
        promptRequest = null
        return answer as? PromptResponse
    }

    /** The console's answer to [promptRequest]: a PromptResponse, or anything else to cancel. */
    fun respond(response: Any?) {
        answers.put(response ?: Unit)
    }

    fun requestString(instructions: String?, hint: String?, isPassword: Boolean): String =
        (requestPrompt(PromptRequest.StringPrompt(instructions, hint, isPassword)) as? PromptResponse.StringResponse)?.value
            ?: throw AuthenticationCancelledException()

    internal fun onConnected() {
        isConnected = true
        manager.setConnected(host.id, true)
        AutomationRunner.start(this)
    }

    /** The transport ended for [reason]; a session ended by the user stays that way. */
    internal fun onDisconnected(reason: DisconnectReason) {
        if (disconnectReason == null) disconnectReason = reason
        isConnected = false
        manager.setConnected(host.id, false)
        if (promptRequest != null) respond(null)
        outputLine(manager.res.getString(descriptionResource(disconnectReason)))
    }

    fun disconnect() {
        disconnectReason = DisconnectReason.USER
        transport?.close()
        onDisconnected(DisconnectReason.USER)
    }

    fun dismissAuthBanner(banner: AuthBanner) = authBannerQueue._authBanners.update { it - banner }
}
