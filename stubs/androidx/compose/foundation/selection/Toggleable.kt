// Stand-in for Compose foundation's toggleable modifier: the node it lands on flips like a switch.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.toggleable(value: Boolean, onValueChange: (Boolean) -> Unit): Modifier = element { node ->
    node.checked = value
    node.onCheckedChange = onValueChange
}
