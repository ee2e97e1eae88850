package androidx.compose.material3

import androidx.compose.runtime.MutableState

/**
 * One of the app's dropdown menus under the name its compiled code gives it: one item per label, a
 * pick hands the value at the same index to [onSelected] and closes the menu.
 */
@Suppress("UNCHECKED_CAST")
class `SnackbarHostKt$$ExternalSyntheticLambda1`(
    private val labels: List<*>,
    private val values: List<*>,
    private val onSelected: Function1<*, *>,
    private val expanded: MutableState<*>,
    private val id: Byte,
) : () -> Unit {
    override fun invoke() {
        labels.forEachIndexed { index, label ->
            DropdownMenuItem(text = { Text(label.toString()) }, onClick = {
                (onSelected as (Any?) -> Any?)(values[index])
                (expanded as MutableState<Any?>).value = false
            })
        }
    }
}
