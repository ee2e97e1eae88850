/*
 * Packs many small Compose callbacks into one two-argument function object: classId picks which
 * body runs, and first and second hold the values that body captured. Most branches treat arg0 as
 * the Composer and arg1 as a changed bitmask. They run their content only when shouldExecute
 * allows it, and otherwise call skipToGroupEnd so the earlier output stays in place. The bodies
 * draw help shortcut rows, auth banners, prompt and delete buttons, and automation action lists.
 * Branch 9 is not composable: it saves a name and icon style for the host held in a state, then
 * clears that state. Every branch ends by returning Unit.
 */
package org.talrelix.ui.screens.help

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SnackbarKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.KeepScreenOnKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.compose.ui.text.`Regex$$ExternalSyntheticLambda0`
import org.talrelix.R
import org.talrelix.data.entity.AutomationAction
import org.talrelix.data.entity.AutomationActionType
import org.talrelix.data.entity.Host
import org.talrelix.service.AuthBanner
import org.talrelix.service.PromptRequest
import org.talrelix.ui.components.AuthBannerDialogKt
import org.talrelix.ui.components.InlinePromptLambda18
import org.talrelix.ui.components.PromptDialogsKt
import org.talrelix.ui.screens.automation.AutomationEditorScreenKt
import org.talrelix.ui.screens.automation.AutomationEditorScreenLambda2
import org.talrelix.ui.screens.automation.AutomationEditorViewModel
import org.talrelix.ui.screens.hostlist.ConnectionState
import org.talrelix.ui.screens.knownhostlist.`ComposableSingletons$KnownHostListScreenKt`
import org.talrelix.ui.screens.knownhostlist.KnownHostListItem
import org.talrelix.ui.theme.TerminalColors
import org.talrelix.util.IconStyle

/* synthetic */
@Suppress("UNCHECKED_CAST")
class HelpScreenLambda0 : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch inside invoke: ids 0 to 11 each have their own body, and any other value
     * falls through to the known-host delete button.
     */
    @JvmField val classId: Byte
    /**
     * The meaning of first and second depends on classId; for example, first is the shortcut text
     * for id 0 and the AutomationAction for id 5.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(first: Any?, second: Any?, classId: Byte) {
        this.classId = classId
        this.first = first
        this.second = second
    }

    /**
     * In the composable branches arg0 is the Composer and arg1, where it is read, is the changed
     * mask; branch 9 instead receives a name and an IconStyle.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // Each class id stands for a different lambda body
        when (classId.toInt()) {
            0 -> {
                val shortcut = first as String
                val description = second as String
                val composer = arg0 as Composer
                // arg1 is not read here: the row is called again with a fresh value from
                // updateChangedFlags(1), in the same way as branches 3, 5 and 8.
                HelpScreenKt.ShortcutRow(shortcut, description, composer, Updater.updateChangedFlags(1))
            }
            1 -> {
                val banner = first as AuthBanner
                val onDismiss = second as Function0<Unit>
                val changed = arg1 as Int
                val composer = arg0 as Composer
                // The content runs unless the low two bits of changed equal 2 (nothing reported as
                // changed) and the composer is able to skip; for example, changed = 2 usually
                // skips while 0 or 3 runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AuthBannerDialogKt.AuthBannerDialogContent(banner, onDismiss, null, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val text = first as String
                val colors = second as TerminalColors
                val changed = arg1 as Int
                val composer = arg0 as Composer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the text and the theme's secondary overlay colour are set; the other
                    // arguments are left empty.
                    TextKt.Text_Nvy7gAk(text, null, colors.overlayTextSecondary, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val prompt = first as PromptRequest.BiometricPrompt
                val onResult = second as Function1<Any?, Unit>
                val composer = arg0 as Composer
                PromptDialogsKt.BiometricPromptHandler(prompt, onResult, composer, Updater.updateChangedFlags(1))
            }
            4 -> {
                val action = second as AutomationAction
                val summary = first as String
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Adds 12 of padding on every side of the summary.
                    val modifier = OffsetKt.padding_3ABfNKs(Modifier, 12.0f)
                    // The typography comes from the MaterialTheme composition local, so the
                    // summary follows theme changes.
                    val bodyMedium = composer.consume(MaterialThemeKt._localMaterialTheme)
                        .typography.bodyMedium
                    val type = action.type
                    // Typed text and awaited text are shown in a monospace font
                    val fontFamily: GenericFontFamily? =
                        if (type == AutomationActionType.SEND_TEXT || type == AutomationActionType.WAIT_FOR_TEXT) {
                            SystemFontFamily.Monospace
                        } else {
                            null
                        }
                    TextKt.Text_Nvy7gAk(summary, modifier, 0L, 0L, null, fontFamily, 0L, null, 0L, 2, false, 3, 0,
                        bodyMedium, composer, 48, 24960, 110460)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Restarts ActionSummary with the same action and list; arg1 is not used.
                val action = first as AutomationAction
                val list = second as List<Any?>
                val composer = arg0 as Composer
                AutomationEditorScreenKt.ActionSummary(action, list, composer, Updater.updateChangedFlags(1))
            }
            6 -> {
                val viewModel = first as AutomationEditorViewModel
                val state = second as MutableState<Any?>
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The scroll state is remembered in the composer, so the scroll position
                    // survives recomposition.
                    val modifier = ImageKt.`verticalScroll$default`(Modifier,
                        ImageKt.rememberScrollState(composer), false, 14)
                    // Children are stacked from the top and aligned to the start edge.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = KeepScreenOnKt.materializeModifier(composer, modifier)
                    // Builds a Column layout node inline: a new LayoutNode is created while
                    // inserting and the existing one is reused otherwise, then its measure policy,
                    // locals, key hash and modifier are written.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // The loop's output sits inside one replace group, which the first end call
                    // after the loop closes.
                    composer.startReplaceGroup(153343307)
                    // Adds one full-width TextButton for each AutomationActionType entry, in
                    // declaration order.
                    for (type in AutomationActionType.entries) {
                        // or is used instead of || so that every changed call runs and records its
                        // value on each pass; the handler is rebuilt only when state, viewModel or
                        // the ordinal differs, or when nothing has been remembered yet.
                        val inputsChanged = composer.changed(state) or composer.changedInstance(viewModel) or
                            composer.changed(type.ordinal)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === Composer.Empty) {
                            // The new handler captures the viewModel, this type and the state, and
                            // is stored so later passes can reuse it.
                            onClick = AutomationEditorScreenLambda2(viewModel, type, state)
                            composer.updateRememberedValue(onClick)
                        }
                        // The button label is a remembered composable lambda built from the type.
                        CardKt.TextButton(onClick as Function0<Unit>, SizeKt.FillWholeMaxWidth, false, null, null, null,
                            Expect_jvmKt.rememberComposableLambda(1738159993,
                                `SnackbarKt$$ExternalSyntheticLambda3`(type, 11), composer), composer,
                            805306416, 508)
                    }
                    // Closes the replace group first, then the layout node opened by
                    // startReusableNode; reversing these two calls would unbalance the groups.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val context = second as Context
                val target = first as String
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The click handler is rebuilt only when the context instance or the target
                    // string changes.
                    val inputsChanged = composer.changedInstance(context) or composer.changed(target)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = `Regex$$ExternalSyntheticLambda0`(context, target, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    // The label is a shared composable lambda from
                    // ComposableSingletons$HelpScreenKt.
                    CardKt.TextButton(onClick as Function0<Unit>, null, false, null, null, null,
                        `ComposableSingletons$HelpScreenKt`.`_lambda$_1455948661`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val onDismiss = first as Function0<Unit>
                val viewModel = second as LogViewerViewModel
                val composer = arg0 as Composer
                // Restarts LogViewerDialog with the captured dismiss callback and view model.
                HelpScreenKt.LogViewerDialog(onDismiss, viewModel, composer, Updater.updateChangedFlags(7))
            }
            9 -> {
                val onSave = first as Function3<Any?, Any?, Any?, Any?>
                val selectedHost = second as MutableState<Any?>
                // In this branch arg0 and arg1 are the new name and the IconStyle chosen for the
                // host.
                val name = arg0 as String
                val style = arg1 as IconStyle
                // selectedHost must hold a Host when this runs, because the cast has no path for
                // null.
                val host = selectedHost.value as Host
                onSave.invoke(host, name, style)
                // The selection is cleared only after onSave returns; if onSave throws, the
                // selection is kept.
                selectedHost.value = null
            }
            10 -> {
                val state = second as ConnectionState
                var text = first as String
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // For UNREAD_OUTPUT the text is replaced by a string resource formatted with
                    // the original text as its argument; any other state shows the text unchanged.
                    if (state == ConnectionState.UNREAD_OUTPUT) {
                        // Each path opens and closes its own replace group with a distinct key, so
                        // the composer can tell the two apart when the state switches.
                        composer.startReplaceGroup(-710483385)
                        text = RectKt.stringResource(R.string.host_status_unread_explanation, arrayOf<Any?>(text),
                            composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-710358176)
                        composer.end(false)
                    }
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val onConfirm = first as Function1<Any?, Unit>
                val input = second as MutableState<Any?>
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only onConfirm is a key for the remembered handler; input is not checked.
                    val confirmChanged = composer.changed(onConfirm)
                    var onClick = composer.rememberedValue()
                    if (confirmChanged || onClick === Composer.Empty) {
                        onClick = InlinePromptLambda18(onConfirm, input, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    // Only enabled once something has been typed
                    val enabled = !(input.value as String).isBlank()
                    // Input made only of whitespace counts as blank, so the button stays disabled.
                    CardKt.TextButton(onClick as Function0<Unit>, null, enabled, null, null, null,
                        `ComposableSingletons$KnownHostListScreenKt`.`_lambda$_290349604`, composer, 805306368, 506)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onDelete = first as Function0<Unit>
                val item = second as KnownHostListItem
                val changed = arg1 as Int
                val composer = arg0 as Composer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The test tag is built from the known host's id; for example, id 7 gives
                    // known_host_item_7_delete.
                    val modifier = TestTagKt.testTag(Modifier, "known_host_item_" + item.knownHost.id + "_delete")
                    // onDelete is passed straight to the IconButton, without being remembered
                    // first.
                    CardKt.IconButton(onDelete, modifier, false, null, null, null,
                        `ComposableSingletons$KnownHostListScreenKt`.`lambda$2073443484`, composer, 1572864, 60)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    constructor(first: Any?, second: Any?, flags: Int, classId: Byte) {
        this.classId = classId
        this.first = first
        this.second = second
    }

    /**
     * Overload that takes second before a String first; it sets the fields exactly as the main
     * constructor does.
     */
    constructor(second: Any?, first: String, classId: Byte) {
        this.classId = classId
        this.second = second
        this.first = first
    }
}
