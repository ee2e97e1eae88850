package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.talrelix.ui.screens.hosteditor.HostEditorFieldContent

/**
 * One of the app's dropdown arrows, under the name its compiled code gives it: HostEditorFieldContent's
 * tag 0 draws it for ids 2 (key choice), 5 (colour) and 8 (a port forward's source address).
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun `AndroidDialog_androidKt$$ExternalSyntheticLambda1`(expanded: MutableState<*>, id: Byte): @Composable () -> Unit =
    HostEditorFieldContent(false, expanded, 0)
