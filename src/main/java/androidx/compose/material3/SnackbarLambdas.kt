package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.data.entity.AutomationActionType
import org.talrelix.ui.screens.automation.label

/** An automation action type's label under the name compiled code gives it (id 11, the type picker). */
class `SnackbarKt$$ExternalSyntheticLambda3`(private val type: AutomationActionType, private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(stringResource(type.label))
}
