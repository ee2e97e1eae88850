// Stand-in for Compose UI's test tag modifier.
@file:JvmName("TestTags")

package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.testTag(tag: String): Modifier = element { it.tag = tag }

/** The host through which compiled code tags a modifier. */
object TestTagKt {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
