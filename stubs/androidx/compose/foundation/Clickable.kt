// Stand-in for Compose foundation's click modifier: the node keeps the handler.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = element {
    it.onClick = onClick
    it.enabled = enabled
}
