package org.talrelix.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.ui.screens.hosteditor.HostEditorFieldContent

/** The onValueChange of a field that only a menu sets: typing changes nothing. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun `InlinePromptKt$$ExternalSyntheticLambda0`(id: Byte): (String) -> Unit = {}

/** A dropdown's arrow: HostEditorFieldContent's tag 0. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun `InlinePromptKt$$ExternalSyntheticLambda23`(expanded: MutableState<*>, id: Byte): @Composable () -> Unit =
    HostEditorFieldContent(false, expanded, 0)

/** The shortcut dialog's texts: the colour dropdown's label. */
object `ComposableSingletons$ShortcutCustomizationDialogKt` {
    @JvmField
    val `lambda$1824450214` = ComposableLambdaImpl(1824450214, false, { Text(stringResource(R.string.hosteditor_label_color)) } as () -> Unit)
}
