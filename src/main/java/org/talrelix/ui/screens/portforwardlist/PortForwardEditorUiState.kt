package org.talrelix.ui.screens.portforwardlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.data.entity.PortForward

/** Where a local or dynamic forward listens: [labelRes] names the choice. */
enum class SourceAddressOption(val labelRes: Int) {
    LOCALHOST(R.string.portforward_source_localhost),
    ALL_INTERFACES(R.string.portforward_source_all),
}

/** What the port forward editor shows; ports and the "host:port" destination are kept as typed. */
data class PortForwardEditorUiState(
    val nickname: String = "",
    val type: String = PortForward.TYPE_LOCAL,
    val sourceAddressOption: SourceAddressOption = SourceAddressOption.LOCALHOST,
    val sourcePort: String = "",
    val destination: String = "",
    /** Set by a refused save: the fields that keep it from going through. */
    val nicknameError: Boolean = false,
    val sourcePortError: Boolean = false,
    val destinationError: Boolean = false,
)

/** The source address menu's items: a pick is handed to [onChange] and closes the menu. */
fun PortForwardEditorScreenLambda7(onChange: (Any?) -> Unit, expanded: MutableState<Any?>): @Composable ColumnScope.() -> Unit = {
    for (option in SourceAddressOption.entries) {
        DropdownMenuItem({ Text(stringResource(option.labelRes)) }, {
            onChange(option)
            expanded.value = false
        })
    }
}
