package org.talrelix.ui.screens.profiles

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.talrelix.ui.screens.hosteditor.HostEditorDropdownItems
import org.talrelix.ui.screens.hosteditor.HostEditorFieldContent
import org.talrelix.ui.screens.hostlist.HostListScreenLambda0

/** A dropdown's arrow: HostEditorFieldContent's tag 0. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun `ProfileEditorScreenKt$$ExternalSyntheticLambda27`(expanded: MutableState<*>, id: Byte): @Composable () -> Unit =
    HostEditorFieldContent(false, expanded, 0)

/** A dropdown's items: HostEditorDropdownItems with the same tags (2: profiles with "none"). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun `ProfileEditorScreenKt$$ExternalSyntheticLambda37`(
    options: List<*>,
    onSelect: Function1<*, *>,
    expanded: MutableState<Boolean>,
    classId: Byte,
): @Composable (ColumnScope) -> Unit = HostEditorDropdownItems(options, onSelect as (Any?) -> Unit, expanded, classId)

/** A dropdown of strings (HostEditorDropdownItems' tag 0), built onSelect first. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun `ProfileEditorScreenKt$$ExternalSyntheticLambda37`(
    onSelect: Function1<*, *>,
    options: List<*>,
    expanded: MutableState<Boolean>,
): @Composable (ColumnScope) -> Unit = HostEditorDropdownItems(onSelect as (Any?) -> Unit, options, expanded, 0)

/** A menu's onDismissRequest: closes it, as HostListScreenLambda0's type 1 does. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
fun `ProfileListScreenKt$$ExternalSyntheticLambda3`(expanded: MutableState<*>, id: Byte): () -> Unit =
    HostListScreenLambda0(expanded as MutableState<Any?>, 1)
