// Stand-in for Material 3's ListItem, in the positional shape that the settings rows call it.
package androidx.compose.material3

import androidx.compose.foundation.layout.invokeInScope
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A row that shows its content slots in turn; the flag and the styling slots draw nothing here. */
fun ListItem(
    modifier: Modifier, selected: Boolean, overlineContent: Any?, headlineContent: Any?, leadingContent: Any?,
    trailingContent: Any?, colors: Any?, tonalElevation: Any?, shadowElevation: Any?, interactionSource: Any?,
    supportingContent: Any?, composer: Composer, changed: Int, default: Int,
) {
    layoutNode("ListItem", modifier) { listOf(overlineContent, headlineContent, supportingContent, leadingContent, trailingContent).forEach(::invokeInScope) }
}
