package org.talrelix.terminal

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import org.talrelix.util.UrlUtils

enum class UrlScanScope { CurrentView }

/** A URL found in text: the URL, and the row and column where it starts (row 0 for plain text). */
data class UrlMatch(val url: String, val row: Int, val column: Int)

/** A cell's kept attributes: colours are null (default), 0-255 (palette index) or 0xFFRRGGBB.toInt() for 24-bit SGR. */
data class CellStyle(val foreground: Int? = null, val background: Int? = null, val bold: Boolean = false, val underline: Boolean = false, val inverse: Boolean = false)

/** The special keys: the codes that the console's key buttons send (InlinePromptKtExternalSyntheticLambda3), and their names. */
object TerminalKeys {
    const val UP = 5; const val DOWN = 6; const val LEFT = 7; const val RIGHT = 8
    const val HOME = 11; const val END = 12; const val PAGE_UP = 13; const val PAGE_DOWN = 14
    const val ESC = 257; const val TAB = 258; const val F1 = 259 /* F1..F10 = 259..268 */
    const val ENTER = 269; const val BACKSPACE = 270

    /** "up", "down", "left", "right", "home", "end", "pageup", "pagedown", "esc", "tab", "f1".."f10", "enter", "backspace" -> code. */
    val byName: Map<String, Int> = mapOf(
        "up" to UP, "down" to DOWN, "left" to LEFT, "right" to RIGHT, "home" to HOME, "end" to END, "pageup" to PAGE_UP,
        "pagedown" to PAGE_DOWN, "esc" to ESC, "tab" to TAB, "enter" to ENTER, "backspace" to BACKSPACE,
    ) + (1..10).associate { "f$it" to F1 + it - 1 }
}

/**
 * The VT100/xterm subset that a shell's output needs: the screen is kept as text with a style per cell, nothing is drawn.
 * Lines that scroll off the top are dropped.
 */
class TerminalEmulator(columns: Int = 80, rows: Int = 24, charset: String = "UTF-8", private val delKey: String = "del") {
    private class Line(n: Int, s: CellStyle) {
        val cp = IntArray(n) { 32 }
        val st = Array(n) { s }
    }

    private class Saved(val row: Int, val column: Int, val style: CellStyle)

    var columns = columns
        private set
    var rows = rows
        private set
    var cursorRow = 0
        private set
    var cursorColumn = 0
        private set

    /** The colour scheme: its palette (ARGB) and the palette indexes of the default foreground and background. Nothing is drawn with them. */
    var palette: List<Int> = emptyList()
    var defaultForeground = 7
    var defaultBackground = 0

    /** Called (on the writing thread) after each write or resize. */
    var onChange: (() -> Unit)? = null

    /** Bytes that the terminal answers to the host (DSR 5n/6n, DA); the transport sends them back. */
    var onResponse: ((ByteArray) -> Unit)? = null

    /** Called (on the writing thread) with each character that is put on the screen. */
    var onPrint: ((Int) -> Unit)? = null

    private val charset = Charset.forName(charset)
    private val decoder = this.charset.newDecoder()
        .onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE)
    private var carry = ByteArray(0)
    private var main = Array(rows) { Line(columns, DEFAULT) }
    private var alt = Array(rows) { Line(columns, DEFAULT) }
    private var buf = main
    private var top = 0
    private var bottom = rows - 1
    private var style = DEFAULT
    private var wrapPending = false
    private var autowrap = true
    private var appCursor = false
    private var saved: Saved? = null
    private var altSaved: Saved? = null
    private var state = NORMAL
    private val seq = StringBuilder()

    /** Output from the host: decoded with the charset (a multi-byte character split across two writes still decodes), then interpreted. */
    fun write(data: ByteArray, offset: Int = 0, length: Int = data.size - offset) {
        synchronized(this) {
            val input = ByteBuffer.wrap(carry + data.copyOfRange(offset, offset + length))
            val out = CharBuffer.allocate(input.remaining() * 2 + 2)
            decoder.decode(input, out, false)
            // An incomplete character at the end waits for the next write.
            carry = ByteArray(input.remaining()).also { input.get(it) }
            out.flip().toString().codePoints().forEach { feed(it) }
        }
        onChange?.invoke()
    }

    /** The visible rows' text, one string per row, trailing blanks trimmed. */
    @Synchronized
    fun visibleRows(): List<String> = buf.map { String(it.cp, 0, it.cp.size).trimEnd(' ') }

    @Synchronized
    fun styleAt(row: Int, column: Int): CellStyle = buf[row].st[column]

    /** New size; the content is kept as far as it fits (the cursor is clamped). When rows are lost, the top ones go, so the cursor's line stays. */
    fun resize(columns: Int, rows: Int) {
        synchronized(this) {
            val shift = maxOf(0, cursorRow - rows + 1)
            fun copy(old: Array<Line>) = Array(rows) { i ->
                Line(columns, DEFAULT).also { l ->
                    old.getOrNull(i + shift)?.let { o ->
                        val w = minOf(columns, o.cp.size)
                        o.cp.copyInto(l.cp, 0, 0, w)
                        o.st.copyInto(l.st, 0, 0, w)
                    }
                }
            }
            val onAlt = buf === alt
            main = copy(main)
            alt = copy(alt)
            buf = if (onAlt) alt else main
            this.columns = columns
            this.rows = rows
            top = 0
            bottom = rows - 1
            goTo(cursorRow, cursorColumn)
        }
        onChange?.invoke()
    }

    /** URLs on the visible rows (CurrentView). */
    fun getUrls(scope: UrlScanScope): List<UrlMatch> = visibleRows().flatMapIndexed { i, s ->
        UrlUtils.extractUrls(s).map { it.copy(row = i, column = s.codePointCount(0, it.column)) }
    }

    /** Typed text, encoded in the terminal's charset. */
    fun encode(text: String): ByteArray = text.toByteArray(charset)

    /** The bytes a special key sends. BACKSPACE is 0x7f when delKey is "del" and 0x08 when it is "backspace"; arrows honour application cursor mode (DECCKM); ENTER is "\r". */
    fun keyBytes(code: Int): ByteArray = with(TerminalKeys) {
        val cursor = mapOf(UP to 'A', DOWN to 'B', RIGHT to 'C', LEFT to 'D', HOME to 'H', END to 'F')[code]
        when {
            cursor != null -> (if (appCursor) "\u001bO" else "\u001b[") + cursor
            code == PAGE_UP -> "\u001b[5~"
            code == PAGE_DOWN -> "\u001b[6~"
            code in F1..F1 + 3 -> "\u001bO" + "PQRS"[code - F1]
            code in F1 + 4..F1 + 9 -> "\u001b[" + listOf(15, 17, 18, 19, 20, 21)[code - F1 - 4] + "~"
            code == ESC -> "\u001b"
            code == TAB -> "\t"
            code == ENTER -> "\r"
            code == BACKSPACE -> if (delKey == "backspace") "\b" else "\u007f"
            else -> ""
        }.toByteArray(charset)
    }

    private fun feed(c: Int) {
        when (state) {
            // OSC, DCS, SOS, PM and APC strings end with BEL or ST (ESC \); their content is ignored.
            STRING -> if (c == 7 || c == 0x9c) state = NORMAL else if (c == 27) state = STRING_ESC
            STRING_ESC -> if (c == '\\'.code) state = NORMAL else { state = ESCAPE; feed(c) }
            else -> when {
                c == 27 -> state = ESCAPE
                c == 0x18 || c == 0x1a -> state = NORMAL
                c < 32 -> control(c)
                c == 0x7f || c in 0x80..0x9f -> {}
                state == ESCAPE -> escape(c)
                state == ESC_SKIP -> if (c !in 0x20..0x2f) state = NORMAL
                state == CSI -> when (c) {
                    in 0x20..0x3f -> seq.append(c.toChar())
                    in 0x40..0x7e -> { state = NORMAL; csi(c.toChar()) }
                    else -> state = NORMAL
                }
                else -> print(c)
            }
        }
    }

    private fun control(c: Int) {
        when (c) {
            8 -> { wrapPending = false; if (cursorColumn > 0) cursorColumn-- }
            9 -> cursorColumn = minOf(columns - 1, (cursorColumn / 8 + 1) * 8)
            10, 11, 12 -> lineFeed()
            13 -> { cursorColumn = 0; wrapPending = false }
        }
    }

    private fun escape(c: Int) {
        state = NORMAL
        when (c.toChar()) {
            '[' -> { state = CSI; seq.setLength(0) }
            ']', 'P', 'X', '^', '_' -> state = STRING
            '7' -> saved = save()
            '8' -> restore(saved)
            'D' -> lineFeed()
            'E' -> { cursorColumn = 0; lineFeed() }
            'M' -> reverseIndex()
            in ' '..'/' -> state = ESC_SKIP // charset designations and the like: one more character
        }
    }

    private fun print(c: Int) {
        onPrint?.invoke(c)
        if (wrapPending) { cursorColumn = 0; lineFeed() }
        val line = buf[cursorRow]
        line.cp[cursorColumn] = c
        line.st[cursorColumn] = style
        if (cursorColumn < columns - 1) cursorColumn++ else wrapPending = autowrap
    }

    private fun csi(f: Char) {
        val s = seq.toString()
        if (s.any { it < '0' }) return // intermediate bytes: no sequence kept here has them
        val mark = s.firstOrNull()?.takeIf { it in "<=>?" }
        val ps = (if (mark == null) s else s.substring(1)).split(';').map { it.substringBefore(':').toIntOrNull() ?: 0 }
        fun arg(i: Int) = ps.getOrElse(i) { 0 }
        if (mark == '?' && (f == 'h' || f == 'l')) ps.forEach { mode(it, f == 'h') }
        if (mark != null) return
        val n = arg(0).coerceIn(1, 65535)
        val r = cursorRow
        val col = cursorColumn
        val line = buf[r]
        val k = minOf(n, columns - col)
        when (f) {
            'A' -> moveRow(-n, col)
            'B', 'e' -> moveRow(n, col)
            'E' -> moveRow(n, 0)
            'F' -> moveRow(-n, 0)
            'C', 'a' -> goTo(r, col + n)
            'D' -> goTo(r, col - n)
            'G', '`' -> goTo(r, arg(0) - 1)
            'H', 'f' -> goTo(arg(0) - 1, arg(1) - 1)
            'd' -> goTo(arg(0) - 1, col)
            'J' -> {
                eraseLine(arg(0))
                for (i in (if (arg(0) == 0) r + 1 else 0) until (if (arg(0) == 1) r else rows)) clear(i, 0, columns)
            }
            'K' -> eraseLine(arg(0))
            'X' -> clear(r, col, col + k)
            '@' -> { shift(line, col, col + k, columns - k); clear(r, col, col + k) }
            'P' -> { shift(line, col + k, col, columns); clear(r, columns - k, columns) }
            'L' -> if (r in top..bottom) { scrollDown(r, n); cursorColumn = 0 }
            'M' -> if (r in top..bottom) { scrollUp(r, n); cursorColumn = 0 }
            'S' -> scrollUp(top, n)
            'T' -> scrollDown(top, n)
            'r' -> {
                val t = maxOf(0, arg(0) - 1)
                val b = (if (arg(1) == 0) rows else minOf(rows, arg(1))) - 1
                if (t < b) { top = t; bottom = b; goTo(0, 0) }
            }
            's' -> saved = save()
            'u' -> restore(saved)
            'm' -> sgr(ps)
            'n' -> when (arg(0)) {
                5 -> respond("\u001b[0n")
                6 -> respond("\u001b[${r + 1};${col + 1}R")
            }
            'c' -> if (arg(0) == 0) respond("\u001b[?1;2c")
        }
    }

    private fun mode(p: Int, on: Boolean) {
        when (p) {
            1 -> appCursor = on
            7 -> { autowrap = on; wrapPending = false }
            47, 1047, 1049 -> if (on && buf !== alt) {
                altSaved = save()
                buf = alt
                for (i in 0 until rows) clear(i, 0, columns)
            } else if (!on && buf === alt) {
                buf = main
                restore(altSaved)
            }
        }
    }

    private fun sgr(ps: List<Int>) {
        var i = 0
        while (i < ps.size) {
            val p = ps[i]
            style = when (p) {
                0 -> DEFAULT
                1 -> style.copy(bold = true)
                22 -> style.copy(bold = false)
                4 -> style.copy(underline = true)
                24 -> style.copy(underline = false)
                7 -> style.copy(inverse = true)
                27 -> style.copy(inverse = false)
                in 30..37 -> style.copy(foreground = p - 30)
                39 -> style.copy(foreground = null)
                in 40..47 -> style.copy(background = p - 40)
                49 -> style.copy(background = null)
                in 90..97 -> style.copy(foreground = p - 82)
                in 100..107 -> style.copy(background = p - 92)
                38, 48 -> {
                    val kind = ps.getOrNull(i + 1)
                    val c = if (kind == 5 && i + 2 < ps.size) ps[i + 2] and 255
                    else if (kind == 2 && i + 4 < ps.size) ps.subList(i + 2, i + 5).fold(255) { a, v -> a shl 8 or (v and 255) }
                    else null
                    i += if (kind == 5) 2 else if (kind == 2) 4 else 0
                    if (c == null) style else if (p == 38) style.copy(foreground = c) else style.copy(background = c)
                }
                else -> style
            }
            i++
        }
    }

    private fun respond(s: String) {
        onResponse?.invoke(s.toByteArray(Charsets.US_ASCII))
    }

    private fun goTo(row: Int, column: Int) {
        cursorRow = row.coerceIn(0, rows - 1)
        cursorColumn = column.coerceIn(0, columns - 1)
        wrapPending = false
    }

    /** Up or down; inside the scroll region the cursor stops at its margins. */
    private fun moveRow(d: Int, column: Int) {
        val r = cursorRow + d
        goTo(if (cursorRow in top..bottom) r.coerceIn(top, bottom) else r, column)
    }

    private fun lineFeed() {
        wrapPending = false
        if (cursorRow == bottom) scrollUp(top, 1) else if (cursorRow < rows - 1) cursorRow++
    }

    private fun reverseIndex() {
        wrapPending = false
        if (cursorRow == top) scrollDown(top, 1) else if (cursorRow > 0) cursorRow--
    }

    /** Erased cells keep the current background (as xterm does). */
    private fun blank() = if (style.background == null) DEFAULT else CellStyle(background = style.background)

    private fun clear(row: Int, from: Int, to: Int) {
        val l = buf[row]
        val b = blank()
        for (i in from until minOf(to, columns)) { l.cp[i] = 32; l.st[i] = b }
    }

    private fun eraseLine(a: Int) {
        when (a) {
            0 -> clear(cursorRow, cursorColumn, columns)
            1 -> clear(cursorRow, 0, cursorColumn + 1)
            2 -> clear(cursorRow, 0, columns)
        }
    }

    /** Moves the cells [from, end) of a line to [to]. */
    private fun shift(l: Line, from: Int, to: Int, end: Int) {
        l.cp.copyInto(l.cp, to, from, end)
        l.st.copyInto(l.st, to, from, end)
    }

    /** Scrolls the rows [from, bottom] up by n; blank lines come in at the bottom margin. */
    private fun scrollUp(from: Int, n: Int) {
        val k = minOf(n, bottom - from + 1)
        for (i in from..bottom) buf[i] = if (i + k <= bottom) buf[i + k] else Line(columns, blank())
    }

    private fun scrollDown(from: Int, n: Int) {
        val k = minOf(n, bottom - from + 1)
        for (i in bottom downTo from) buf[i] = if (i - k >= from) buf[i - k] else Line(columns, blank())
    }

    private fun save() = Saved(cursorRow, cursorColumn, style)

    private fun restore(s: Saved?) {
        style = s?.style ?: DEFAULT
        goTo(s?.row ?: 0, s?.column ?: 0)
    }

    private companion object {
        val DEFAULT = CellStyle()
        const val NORMAL = 0
        const val ESCAPE = 1
        const val ESC_SKIP = 2
        const val CSI = 3
        const val STRING = 4
        const val STRING_ESC = 5
    }
}
