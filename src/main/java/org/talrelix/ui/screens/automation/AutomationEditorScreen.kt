package org.talrelix.ui.screens.automation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.util.UUID
import org.talrelix.data.entity.AutomationAction
import org.talrelix.data.entity.AutomationActionType
import org.talrelix.terminal.TerminalKeys
import org.talrelix.ui.screens.help.HelpScreenLambda0

/** What compiled code reaches as AutomationEditorScreenKt.X. */
object AutomationEditorScreenKt {
    /** The keys a send-key action can send, named as the device names them. */
    internal val automationKeys: List<AutomationKey> = TerminalKeys.byName.map { (name, key) -> AutomationKey(null, key, name) }

    /** The action's summary: the key's name for a send-key action, its text otherwise. */
    fun ActionSummary(action: AutomationAction, keys: List<Any?>, composer: Composer, changed: Int) {
        val summary = if (action.type == AutomationActionType.SEND_KEY) {
            keys.filterIsInstance<AutomationKey>().firstOrNull { it.key == action.key }?.displayName().orEmpty()
        } else {
            action.text
        }
        HelpScreenLambda0(summary, action, 4).invoke(composer, 0)
    }
}

/** The type picker's choice: closes the picker and starts editing a new action of [type]. */
class AutomationEditorScreenLambda2(
    private val viewModel: AutomationEditorViewModel,
    private val type: AutomationActionType,
    private val picker: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        picker.value = false
        viewModel.edit(AutomationAction(UUID.randomUUID().toString(), viewModel.state.value.actions.size, type))
    }
}
