// Stand-in for Material 3's text fields and exposed dropdown menus: fields record their value,
// label and handler as nodes; a dropdown box opens its menu when tapped.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.invokeInScope
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Slots take source lambdas or compiled blocks alike; the label's text becomes the field's label. */
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: Any? = null,
    trailingIcon: Any? = null,
    supportingText: Any? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    minLines: Int = 1,
) {
    var labelNode: androidx.compose.ui.node.LayoutNode? = null
    val field = layoutNode("TextField", modifier, {
        this.value = value
        this.onValueChange = onValueChange
        this.enabled = enabled
    }) {
        if (label != null) labelNode = layoutNode("Label") { invokeInScope(label) }
        invokeInScope(trailingIcon)
        invokeInScope(supportingText)
    }
    labelNode?.let { node ->
        field.label = node.flatten().firstNotNullOfOrNull { it.text }
        field.children.remove(node)
    }
}

class TextFieldColors

/** The scope of an exposed dropdown box's content. */
class `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1` {
    companion object {
        /** The field anchors the menu; nothing is placed here, so the modifier stays as it is. */
        @JvmStatic
        fun `menuAnchor_2Hz36ac$default`(scope: `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`, type: String): Modifier =
            Modifier
    }
}

/** A tap on the box (its field) flips [expanded]. */
fun ExposedDropdownMenuBox(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, content: Any) {
    layoutNode("ExposedDropdownMenuBox", modifier, { onClick = { onExpandedChange(!expanded) } }) {
        invokeComposable(content, `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`())
    }
}

object ExposedDropdownMenuDefaults {
    val ItemContentPadding: PaddingValues = PaddingValuesImpl(16f, 0f, 16f, 0f)

    fun TrailingIcon(expanded: Boolean) {
        Icon(ImageVector(if (expanded) "ArrowDropUp" else "ArrowDropDown"), contentDescription = null)
    }

    @JvmStatic
    fun outlinedTextFieldColors_FD9MK7s(composer: Composer) = TextFieldColors()
}
