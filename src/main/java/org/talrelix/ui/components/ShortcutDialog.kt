/*
 * A dialog driven by the host held in selectedHost: it appears while that state holds a host and
 * disappears once any path sets it to null. Name, icon style and colour live in remembered states,
 * and each of the two dropdowns has its own expanded flag. Only Save reads all three values
 * together and passes them on.
 */
package org.talrelix.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.data.entity.Host
import org.talrelix.ui.common.ColorOption
import org.talrelix.ui.common.HOST_COLOR_OPTIONS
import org.talrelix.ui.screens.help.HelpScreenContentLambda
import org.talrelix.ui.screens.help.HelpScreenLambda0
import org.talrelix.util.IconStyle

/**
 * Names the shortcut of the host in [selectedHost] and picks its icon style and colour; saving hands
 * them to [onSave] (HelpScreenLambda0 kind 9, which then clears the selection).
 */
@Suppress("UNCHECKED_CAST")
fun ShortcutCustomizationDialog(selectedHost: MutableState<Any?>, onSave: (Host, String, IconStyle, ColorOption) -> Unit) {
    // Precondition: the state must hold a Host when this is composed; null or another type makes
    // the cast throw.
    val host = selectedHost.value as Host
    // Remembered without a key, so the nickname is taken once; a different host set while the
    // dialog stays composed keeps the old name.
    val name = remember { mutableStateOf(host.nickname) }
    val style = remember { mutableStateOf(IconStyle.FILLED) }
    val styleExpanded = remember { mutableStateOf(false) }
    // Starts at the first option, Gray in HOST_COLOR_OPTIONS.
    val color = remember { mutableStateOf<Any?>(HOST_COLOR_OPTIONS.first()) }
    // Held as Any?, so the box below tests it with == true rather than reading a Boolean.
    val colorExpanded = remember { mutableStateOf<Any?>(false) }
    // The colour is not an argument: it is read from the colour state when save runs, so the
    // latest pick is used.
    val save = HelpScreenLambda0({ h: Any?, n: Any?, s: Any? -> onSave(h as Host, n as String, s as IconStyle, color.value as ColorOption) }, selectedHost, 9)
    AlertDialog(
        onDismissRequest = { selectedHost.value = null },
        title = { Text(stringResource(R.string.shortcut_title)) },
        text = {
            Column {
                OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = { Text(stringResource(R.string.shortcut_name)) })
                ExposedDropdownMenuBox(styleExpanded.value, { styleExpanded.value = it }, Modifier.testTag("icon_style")) {
                    // Read-only with a no-op change handler, so the style changes only through the
                    // menu items.
                    OutlinedTextField(value = ShortcutCustomizationDialogKt.getIconStyleDisplayName(style.value, currentComposer), onValueChange = {}, readOnly = true)
                    DropdownMenu(expanded = styleExpanded.value, onDismissRequest = { styleExpanded.value = false }) {
                        for (option in IconStyle.entries) {
                            DropdownMenuItem(text = InlinePromptKtExternalSyntheticLambda9(option, 5), onClick = {
                                style.value = option
                                styleExpanded.value = false
                            })
                        }
                    }
                }
                // The colour box passes its own freshly remembered flag to
                // HelpScreenContentLambda, along with colorExpanded, the options and the colour
                // state.
                ExposedDropdownMenuBox(colorExpanded.value == true, { colorExpanded.value = it }, Modifier.testTag("icon_color"),
                    HelpScreenContentLambda((color.value as ColorOption).name, remember { mutableStateOf(false) }, colorExpanded, HOST_COLOR_OPTIONS, color))
            }
        },
        confirmButton = { TextButton(onClick = { save(name.value, style.value) }) { Text(stringResource(R.string.hosteditor_save)) } },
        dismissButton = { TextButton(onClick = { selectedHost.value = null }) { Text(stringResource(R.string.delete_neg)) } },
    )
}
