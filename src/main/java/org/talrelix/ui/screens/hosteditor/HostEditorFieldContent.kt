package org.talrelix.ui.screens.hosteditor

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.talrelix.R

internal class HostEditorFieldContent(
    private val readOnlyOrError: Boolean,
    private val state: MutableState<*>,
    private val classId: Byte,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (classId.toInt()) {
            // Tag 0 draws only the dropdown arrow. Here state must hold a Boolean, which sets the
            // arrow's direction.
            0 -> {
                // The trailing icon is only shown while the flag is off
                if (!readOnlyOrError) {
                    ExposedDropdownMenuDefaults.TrailingIcon(
                        expanded = state.value as Boolean,
                    )
                }
            }

            else -> {
                // Any other tag reads state as the name text. In this case readOnlyOrError acts as
                // an error flag: it turns on error styling and shows a supporting line.
                @Suppress("UNCHECKED_CAST")
                val textState = state as MutableState<String>
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    label = { Text(stringResource(R.string.hosteditor_label_name)) },
                    supportingText = {
                        if (readOnlyOrError) {
                            Text(stringResource(R.string.hosteditor_label_name))
                        }
                    },
                    isError = readOnlyOrError,
                    minLines = 3,
                )
            }
        }
    }
}
