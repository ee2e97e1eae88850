/*
 * Drives TerminalEmulator by writing bytes and reading back visibleRows, cursor and styleAt; the
 * constructor takes columns, then rows. The helpers chain writes, and cursor reads a zero-based
 * row and column pair. The asserts show visibleRows dropping trailing blanks, so an empty row
 * reads as "". Other tests cover resize with change callbacks, reports through onResponse,
 * charsets, URL scanning and key encoding.
 */
package org.talrelix.terminal

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.talrelix.util.UrlUtils

class TerminalEmulatorTest {
    /**
     * Kotlin's toByteArray encodes as UTF-8, which matches the emulator's default decoding.
     */
    private fun TerminalEmulator.put(s: String) = apply { write(s.toByteArray()) }

    private fun TerminalEmulator.cursor() = cursorRow to cursorColumn

    @Test
    fun wrapsAtTheRightMarginAndIgnoresUnknownSequences() {
        // The prefix holds title sequences ended by ST and by BEL, a charset designation, a
        // private SGR and bracketed paste mode; none of them may print, so only the ten digits
        // land on row 0.
        val t = TerminalEmulator(10, 3).put("\u001b]2;x\u001b\\\u001b(B\u001b[>4;1m\u001b[?2004h\u001b]0;title\u00070123456789")
        // The wrap waits for the next character.
        assertEquals(0 to 9, t.cursor())
        assertEquals(listOf("0123456789", "", ""), t.visibleRows())
        assertEquals(CellStyle(), t.styleAt(0, 0))
        // The pending wrap moves to row 1 before A is drawn.
        t.put("AB")
        assertEquals(listOf("0123456789", "AB", ""), t.visibleRows())
        // ?7l turns autowrap off, so X and then Y each overwrite column 9 and the cursor stays
        // there.
        t.put("\u001b[?7l\r\n0123456789XY")
        assertEquals("012345678Y", t.visibleRows()[2])
        assertEquals(2 to 9, t.cursor())
    }

    @Test
    fun resizeKeepsWhatFitsAndTheCursorLine() {
        var changes = 0
        // Resizing to 4 columns and 2 rows keeps the cursor's line cut to "efgh" and the line
        // above it; "ab" drops off the top.
        val t = TerminalEmulator(10, 3).put("ab\r\ncd\r\nefghij")
        t.onChange = { changes++ }
        t.resize(4, 2)
        assertEquals(listOf("cd", "efgh"), t.visibleRows())
        assertEquals(4 to 2, t.columns to t.rows)
        t.put("x")
        assertEquals(listOf("cd", "efgx"), t.visibleRows())
        // One change for the resize and one for the write.
        assertEquals(2, changes)
    }

    @Test
    fun erasesAndEditsLines() {
        // Thirty characters fill the three rows exactly.
        val t = TerminalEmulator(10, 3).put("abcdefghij".repeat(3))
        // CUP is one-based: 2;5 puts the cursor at row 1, column 4, and EL 0 clears from there to
        // the end.
        t.put("\u001b[2;5H\u001b[K")
        assertEquals(listOf("abcdefghij", "abcd", "abcdefghij"), t.visibleRows())
        // EL 1 clears from the line start through the cursor, columns 0 to 2.
        t.put("\u001b[1;3H\u001b[1K")
        assertEquals("   defghij", t.visibleRows()[0])
        // DCH 2 at column 3 removes "de" and pulls the rest left; ICH then opens two blanks there,
        // and ECH blanks cells without shifting.
        t.put("\u001b[3;4H\u001b[2P")
        assertEquals("abcfghij", t.visibleRows()[2])
        t.put("\u001b[2@")
        assertEquals("abc  fghij", t.visibleRows()[2])
        t.put("\u001b[3;1H\u001b[2X")
        assertEquals("  c  fghij", t.visibleRows()[2])
        // ED 0 clears from the cursor to the end of the screen; ED 1 from row 0, column 4 clears
        // everything before it, including the cursor cell.
        t.put("\u001b[2;2H\u001b[J")
        assertEquals(listOf("   defghij", "a", ""), t.visibleRows())
        t.put("\u001b[1;5H\u001b[1J")
        assertEquals(listOf("     fghij", "a", ""), t.visibleRows())
        t.put("\u001b[2J")
        assertEquals(listOf("", "", ""), t.visibleRows())
        t.put("x\u001b[2K")
        assertEquals("", t.visibleRows()[0])
    }

    @Test
    fun movesTheCursorAndAnswersReports() {
        val answers = mutableListOf<String>()
        val t = TerminalEmulator(20, 5)
        t.onResponse = { answers += String(it) }
        // The sequence is the assert message, so a failing step names itself.
        fun at(s: String, row: Int, col: Int) = assertEquals(s, row to col, t.put(s).cursor())
        at("\u001b[3;4H", 2, 3)
        at("\u001b[A", 1, 3)
        at("\u001b[2B", 3, 3)
        at("\u001b[3C", 3, 6)
        // Moves are clamped to the screen: 30 columns left stops at 0, and 9;99 ends at 4,19.
        at("\u001b[30D", 3, 0)
        at("\u001b[5G", 3, 4)
        at("\u001b[2d", 1, 4)
        // E goes to the start of the next line, F two lines up to column 0.
        at("\u001b[E", 2, 0)
        at("\u001b[2F", 0, 0)
        at("\u001b[9;99f", 4, 19)
        // Inside the region rows 2 to 4, moving up nine lines stops at the region's top, row 1.
        at("\u001b[2;4r\u001b[3;1H\u001b[9A", 1, 0)
        // CSI s and u, like ESC 7 and 8, save and restore the position.
        at("\u001b[r\u001b[3;4H\u001b[s\u001b[5;5H\u001b[u", 2, 3)
        at("\u001b[2;3H\u001b7\u001b[H\u001b8", 1, 2)
        // A tab from column 1 goes to column 8, so X lands there and the cursor moves on to 9.
        at("\tX", 1, 9)
        at("\rab\bc", 1, 2)
        assertEquals("ac      X", t.visibleRows()[1])
        t.put("\u001b[6n\u001b[5n\u001b[c")
        // The cursor at 1,2 is reported one-based as 2;3.
        assertEquals(listOf("\u001b[2;3R", "\u001b[0n", "\u001b[?1;2c"), answers)
    }

    @Test
    fun scrollsTheScreenAndTheScrollRegion() {
        // Five lines on four rows push "1" off the top.
        val t = TerminalEmulator(10, 4).put("1\r\n2\r\n3\r\n4\r\n5")
        assertEquals(listOf("2", "3", "4", "5"), t.visibleRows())
        t.put("\u001b[2;3r")
        assertEquals(0 to 0, t.cursor())
        // A line feed at the region's bottom scrolls only rows 2 to 3, so "5" on row 4 stays put.
        t.put("\u001b[3;1H\n")
        assertEquals(listOf("2", "4", "", "5"), t.visibleRows())
        t.put("\u001b[2;1H\u001bM")
        assertEquals(listOf("2", "", "4", "5"), t.visibleRows())
        t.put("\u001b[S")
        assertEquals(listOf("2", "4", "", "5"), t.visibleRows())
        t.put("\u001b[T")
        assertEquals(listOf("2", "", "4", "5"), t.visibleRows())
        t.put("\u001b[3;1H\u001b[M")
        assertEquals(listOf("2", "", "", "5"), t.visibleRows())
        // IL at row 1 pushes the row holding x out of the region's bottom.
        t.put("x\u001b[2;1H\u001b[L")
        assertEquals(listOf("2", "", "", "5"), t.visibleRows())
        // With the region reset, IND on the last row scrolls the whole screen.
        t.put("\u001b[r\u001b[4;1H\u001bD")
        assertEquals(listOf("", "", "5", ""), t.visibleRows())
        t.put("\u001b[1;1Hy\u001bEz")
        assertEquals(listOf("y", "z", "5", ""), t.visibleRows())
    }

    @Test
    fun keepsSgrAttributesPerCell() {
        val t = TerminalEmulator(10, 2)
        // Bright colours map to 8 to 15: 95 gives 95 - 90 + 8 = 13 and 103 gives 103 - 100 + 8 =
        // 11. The 24-bit background 1;2;3 is kept as ARGB 0xFF010203, and the 22 to 49 codes reset
        // each attribute in turn.
        t.put("\u001b[1;4;31;42mA\u001b[7;38;5;200;48;2;1;2;3mB\u001b[22;24;27;39;49mC\u001b[0;95;103mD\u001b[mE")
        assertEquals(CellStyle(1, 2, bold = true, underline = true), t.styleAt(0, 0))
        assertEquals(CellStyle(200, 0xFF010203.toInt(), true, true, true), t.styleAt(0, 1))
        assertEquals(CellStyle(), t.styleAt(0, 2))
        assertEquals(CellStyle(13, 11), t.styleAt(0, 3))
        assertEquals(CellStyle(), t.styleAt(0, 4))
        assertEquals("ABCDE", t.visibleRows()[0])
    }

    @Test
    fun alternateScreenKeepsTheMainOneAndTheCursor() {
        val t = TerminalEmulator(10, 3).put("main\r\nline")
        // Each of the three modes must show a blank screen and, on leaving, bring back the main
        // rows with the cursor at 1,4, where "line" ended.
        for (mode in listOf(1049, 47, 1047)) {
            t.put("\u001b[?${mode}h")
            assertEquals(listOf("", "", ""), t.visibleRows())
            t.put("\u001b[2;2Halt")
            assertEquals(listOf("", " alt", ""), t.visibleRows())
            t.put("\u001b[?${mode}l")
            assertEquals(listOf("main", "line", ""), t.visibleRows())
            assertEquals(1 to 4, t.cursor())
        }
    }

    @Test
    fun decodesCharactersSplitAcrossWrites() {
        val t = TerminalEmulator(10, 2)
        "é€😀!".toByteArray().forEach { t.write(byteArrayOf(it)) }
        assertEquals("é€😀!", t.visibleRows()[0])
        assertEquals(0 to 4, t.cursor())
        val latin = TerminalEmulator(10, 2, "ISO-8859-1")
        // Offset 1 and length 2 take only 0xE9 and 0x42, which read as é and B in ISO-8859-1.
        latin.write(byteArrayOf(0x41, 0xE9.toByte(), 0x42, 0x43), 1, 2)
        assertEquals("éB", latin.visibleRows()[0])
        assertArrayEquals(byteArrayOf(0xE9.toByte()), latin.encode("é"))
    }

    @Test
    fun findsUrlsInTextAndOnScreen() {
        assertEquals(
            listOf(UrlMatch("https://a.example/x?y=1", 0, 4), UrlMatch("www.b.example", 0, 34), UrlMatch("ftp://c.example/f", 0, 52),
                UrlMatch("http://w.example/Foo_(bar)", 0, 75)),
            UrlUtils.extractUrls("see https://a.example/x?y=1, and (www.b.example) or ftp://c.example/f. and http://w.example/Foo_(bar) http:// x"),
        )
        // On screen the emoji takes one column, so the URL starts at column 2 of row 1.
        val t = TerminalEmulator(30, 3).put("no url\r\n😀 http://h.example/p")
        assertEquals(listOf(UrlMatch("http://h.example/p", 1, 2)), t.getUrls(UrlScanScope.CurrentView))
    }

    @Test
    fun keysSendDelOrBackspaceAndHonourDeccKm() {
        val t = TerminalEmulator()
        fun keys(vararg names: String) = names.joinToString("") { String(t.keyBytes(TerminalKeys.byName.getValue(it))) }
        // The default sends DEL for backspace, and delKey "backspace" switches it to BS.
        assertEquals("\u007f\r\t\u001b", keys("backspace", "enter", "tab", "esc"))
        assertEquals("\b", String(TerminalEmulator(delKey = "backspace").keyBytes(TerminalKeys.BACKSPACE)))
        assertEquals("\u001b[A\u001b[B\u001b[D\u001b[C\u001b[H\u001b[F\u001b[5~\u001b[6~", keys("up", "down", "left", "right", "home", "end", "pageup", "pagedown"))
        // ?1h switches the cursor keys to their ESC O forms; F5 and F10 still use the tilde codes
        // 15 and 21.
        t.put("\u001b[?1h")
        assertEquals("\u001bOA\u001bOB\u001bOD\u001bOC", keys("up", "down", "left", "right"))
        assertEquals("\u001bOP\u001bOS\u001b[15~\u001b[21~", keys("f1", "f4", "f5", "f10"))
        t.put("\u001b[?1l")
        assertEquals("\u001b[A", keys("up"))
    }
}
