// Stand-in for Compose UI's test tag modifier.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.testTag(tag: String): Modifier = element { it.tag = tag }
