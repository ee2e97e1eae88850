// Stand-in for the SSH library's Session: one shell channel on a connection, run by Apache MINA SSHD.
package com.trilead.ssh2

import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import org.apache.sshd.client.channel.ChannelShell
import org.apache.sshd.client.session.ClientSession
import org.apache.sshd.common.channel.PtyChannelConfiguration
import org.apache.sshd.common.channel.PtyMode

class Session internal constructor(private val session: ClientSession) {
    private var pty: PtyChannelConfiguration? = null
    private var shell: ChannelShell? = null

    /** [terminalModes] is the SSH encoding: opcode byte and uint32 value pairs, ended by opcode 0. */
    fun requestPTY(term: String, columns: Int, rows: Int, widthPixels: Int, heightPixels: Int, terminalModes: ByteArray?) {
        pty = PtyChannelConfiguration().apply {
            ptyType = term
            ptyColumns = columns
            ptyLines = rows
            // MINA writes its "height" in the wire's pixel-width slot and its "width" in the pixel-height slot.
            ptyHeight = widthPixels
            ptyWidth = heightPixels
            if (terminalModes != null) ptyModes = decodeModes(terminalModes)
        }
    }

    /** Opens the shell channel; blocks until the server has answered. */
    fun startShell() {
        val channel = session.createShellChannel(pty ?: PtyChannelConfiguration(), emptyMap<String, Any>())
        channel.isUsePty = pty != null
        channel.isRedirectErrorStream = true
        channel.open().verify()
        shell = channel
    }

    val stdin: OutputStream get() = channel().invertedIn

    /** Ends (-1) when the channel closes. */
    val stdout: InputStream get() = channel().invertedOut

    fun resizePTY(columns: Int, rows: Int, widthPixels: Int, heightPixels: Int) =
        channel().sendWindowChange(columns, rows, widthPixels, heightPixels)

    fun close() {
        shell?.close(false)
    }

    private fun channel() = shell ?: throw IllegalStateException("The shell is not started")

    private fun decodeModes(bytes: ByteArray): Map<PtyMode, Int> {
        val buffer = ByteBuffer.wrap(bytes)
        val modes = HashMap<PtyMode, Int>()
        while (buffer.remaining() >= 5) {
            val opcode = buffer.get().toInt() and 0xff
            if (opcode == 0 || opcode >= 160) break
            val value = buffer.int
            PtyMode.fromInt(opcode)?.let { modes[it] = value }
        }
        return modes
    }
}
