// Stand-in for Compose foundation's clickable modifier: the node it lands on takes the click.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.clickable(onClick: () -> Unit): Modifier = element { it.onClick = onClick }
