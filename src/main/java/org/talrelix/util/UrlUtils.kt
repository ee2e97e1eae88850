package org.talrelix.util

import org.talrelix.terminal.UrlMatch

/** Finds the http(s), ftp and "www." URLs in text. */
object UrlUtils {
    private val URL = Regex("""\b(?:(?:https?|ftp)://|www\.)[\p{L}\p{N}\[][^\s<>"'`]*""", RegexOption.IGNORE_CASE)

    /** Each URL with the index where it starts as its column, row 0. Trailing punctuation and an unmatched ")" are not part of it. */
    fun extractUrls(text: String): List<UrlMatch> = URL.findAll(text).map { m ->
        var url = m.value
        while (url.last() in ".,;:!?" || url.last() == ')' && url.count { it == ')' } > url.count { it == '(' }) url = url.dropLast(1)
        UrlMatch(url, 0, m.range.first)
    }.toList()
}
