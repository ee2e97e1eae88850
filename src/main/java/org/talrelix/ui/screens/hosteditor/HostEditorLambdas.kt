package org.talrelix.ui.screens.hosteditor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A dropdown's items: HostEditorDropdownItems, whose tags 3, 4 and 5 these ids are. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun `HostEditorScreenKt$$ExternalSyntheticLambda41`(
    options: List<*>,
    onSelect: Function1<*, *>,
    expanded: MutableState<Boolean>,
    classId: Byte,
): @Composable (ColumnScope) -> Unit = HostEditorDropdownItems(options, onSelect as (Any?) -> Unit, expanded, classId)

/** The locked dropdown's arrow: HostEditorFieldContent's tag 0. */
@Suppress("FunctionName")
fun `HostEditorScreenKt$$ExternalSyntheticLambda61`(readOnly: Boolean, expanded: MutableState<Boolean>, classId: Byte): @Composable () -> Unit =
    HostEditorFieldContent(readOnly, expanded, classId)
