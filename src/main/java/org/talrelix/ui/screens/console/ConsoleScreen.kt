/*
 * Builds the console screen from ConsoleViewModel's state. The session at currentBridgeIndex is
 * handed to ConsoleScreenContent inside a Scaffold, together with a set of remembered flags; there
 * is no session while the selected host has none yet. The DropdownMenu composed after the Scaffold
 * reads and sets those same flag objects, so picking an entry flips a flag that the content turns
 * into a dialog or mode. ConsoleTerminalPage renders one session: its inline prompt, its visible
 * rows as text, an input field that either sends text at once or holds it in compose mode, and a
 * row of key buttons. SessionPickerDialog reports a chosen session by its index in the list.
 */
package org.talrelix.ui.screens.console

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.talrelix.R
import org.talrelix.data.entity.ColorScheme
import org.talrelix.data.entity.Host
import org.talrelix.service.PromptRequest
import org.talrelix.service.TerminalBridge
import org.talrelix.service.automation.AutomationState
import org.talrelix.terminal.ComposeController
import org.talrelix.ui.components.InlinePromptKtExternalSyntheticLambda3
import org.talrelix.transport.SshCallback2
import org.talrelix.ui.components.InlinePromptLambda1
import org.talrelix.ui.screens.console.`ComposableSingletons$ConsoleScreenKt` as Texts
import org.talrelix.ui.screens.hostlist.HostDisconnectDialog as HostListDisconnectDialog
import org.talrelix.ui.screens.settings.imeShortcutMode

/** The console: the selected session's terminal, its prompts and its dialogs. Back leaves the session running. */
fun ConsoleScreen(viewModel: ConsoleViewModel, onNavigateBack: () -> Unit) {
    // Read once per composition and used for ConsoleScreenContent, imeShortcutMode and
    // getSharedPreferences below.
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState().value
    // One remembered MutableState is overwritten with the latest state on every composition, so
    // ConsoleScreenContent keeps getting the same object but always sees current data.
    val uiState = remember { mutableStateOf(state) }.apply { value = state }
    // The view model reports isLoading when the selected host has no session, yet still coerces
    // the index to 0. With bridges [host 1] and host 2 selected, getOrNull(0) finds host 1's
    // bridge and takeUnless discards it, so bridge is null.
    val bridge = state.bridges.getOrNull(state.currentBridgeIndex)?.takeUnless { state.isLoading }
    // Without a bridge, an empty list flow is collected instead, which yields a null banner.
    val authBanner = (bridge?.authBannerQueue?.authBanners ?: MutableStateFlow(emptyList())).collectAsState().value.firstOrNull()
    val automation = bridge?.automation ?: mutableStateOf(AutomationState())
    val snackbarHostState = remember { SnackbarHostState() }
    // Each call remembers its own MutableState by its position in the composition, so calls to
    // this helper, including those inside the argument list below, must stay unconditional and in
    // the same order on every pass.
    fun <T> state(initial: T) = remember { mutableStateOf(initial) }
    // Remembered once, then overwritten on each pass with the bridge's current prompt, or with
    // null when there is no bridge.
    val promptRequest = state<PromptRequest?>(null).apply { value = bridge?.promptRequest }
    // Open flag of the DropdownMenu below; dismissing the menu, or any entry made with the entry
    // helper, sets it back to false.
    val menu = state(false)
    // This flag and the others down to sessionPicker are the same objects passed to
    // ConsoleScreenContent, which draws what they open; the menu entries below set them to true.
    val floatingInput = state(false)
    val paste = state(false)
    // Stays null until something sets it; while it is null, the compose entry shows no icon and
    // its click only closes the menu.
    val composeController = state<ComposeController?>(null)
    val urlScan = state(false)
    val urls = state<List<String>>(emptyList())
    val resize = state(false)
    val disconnect = state(false)
    val sessionPicker = state(false)
    // ConsoleScreenContent builds the content from a long positional argument list, so the order
    // of these arguments must match its parameters.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = ConsoleScreenContent(
            bridge, context, remember { kotlinx.coroutines.MainScope() },
            stringResource(R.string.console_open_url_with), stringResource(R.string.console_no_app_for_url), authBanner,
            state.bridges.size > 1, viewModel, uiState, null, false, false,
            state(false), state(false), state<Dp>(0.dp), automation, false, false, remember { ConsoleScreenAutoHideJobRef() },
            false, false, remember { FocusRequester() }, snackbarHostState, false, state(false), state<Pair<Float, Boolean>?>(null),
            menu, state(false), state(false), state(false), state(false), state(false), state<Pair<Int, Int>?>(null), paste,
            floatingInput, composeController, imeShortcutMode(context), urlScan, urls,
            resize, disconnect, sessionPicker, promptRequest, onNavigateBack, state(false), true, true, false,
            { false }, context.getSharedPreferences("console", Context.MODE_PRIVATE), state(OverlayState.NONE),
        ),
    )
    // With no bridge, only the Scaffold is composed; every menu entry needs a bridge to act on.
    if (bridge == null) return
    // The menu behind the top bar's terminal_actions_button: each entry opens one of the content's dialogs or actions.
    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
        // Clears the menu flag before running the action, so each dialog or mode opens with the
        // menu already closed.
        fun entry(text: Any, icon: Any?, action: () -> Unit) = DropdownMenuItem(text = text, leadingIcon = icon, onClick = {
            menu.value = false
            action()
        })
        // This item does not go through entry. Its click is an SshCallback2 built from the bridge,
        // the menu flag and the urls and urlScan states, and this line does not clear the menu
        // flag itself.
        DropdownMenuItem(text = Texts.`_lambda$_1973378985`, leadingIcon = Texts.`lambda$167168421`, onClick = SshCallback2(bridge, menu, urls, urlScan, 7) as () -> Unit)
        entry(Texts.`lambda$1764431690`, Texts.`lambda$1803412865`) { resize.value = true }
        entry(Texts.`_lambda$_235523632`, Texts.`lambda$1861149260`) { floatingInput.value = true }
        entry(Texts.`lambda$1709662825`, Texts.`_lambda$_1988199115`) { paste.value = true }
        // The compose item toggles the controller directly. takeIf drops the trailing icon unless
        // compose mode is on.
        DropdownMenuItem(
            text = Texts.`_lambda$_848318498`,
            leadingIcon = Texts.`_lambda$_865860572`,
            trailingIcon = Texts.`_lambda$_1999667808`.takeIf { composeController.value?.isComposeModeActive() == true },
            onClick = {
                menu.value = false
                composeController.value?.toggleComposeMode()
            },
        )
        // Offered only when there are two or more bridges to switch between.
        if (state.bridges.size > 1) entry(Texts.`_lambda$_641885200`, Texts.`lambda$1580370189`) { sessionPicker.value = true }
        // Asks first: this only raises the confirm flag that the content reads.
        entry(Texts.`lambda$1166388559`, Texts.`_lambda$_1320304978`) { disconnect.value = true }
        // Disconnects at once, with no confirm. The size check uses the state captured in this
        // composition, so it still counts the bridge being closed. With 1 bridge the screen
        // navigates back; with 2 it stays, and the view model shows the first remaining session.
        entry(Texts.`_lambda$_1161593102`, null) { viewModel.requestDisconnect(bridge) { if (state.bridges.size <= 1) onNavigateBack() } }
    }
}

/** No hardware-keyboard shortcuts are bound: every key goes on to the terminal. */
@Suppress("UNUSED_PARAMETER")
fun handleShortcutKeyEvent(
    terminalBridge: TerminalBridge?,
    context: Context,
    activeTerminalVisible: () -> Boolean,
    isShortcutFeatureEnabled: Boolean,
): (KeyEvent) -> Boolean = { false }

/** Swiping between sessions; the device has no gestures, so the modifier stays as it is. */
@Suppress("UNUSED_PARAMETER")
fun Modifier.sessionSwipeNavigation(enabled: Boolean, currentIndex: Int, count: Int, onSwipeStart: () -> Unit, onSelect: (Int) -> Unit): Modifier = this

/** The console's confirm for ending a session: (host, dismiss, confirm). */
fun HostDisconnectDialog(host: Host, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    HostListDisconnectDialog(host, onConfirm, onDismiss, currentComposer, 0)

/**
 * Lists each session by host nickname and marks the row at currentBridgeIndex; an index outside
 * the list marks no row. A tap reports that row's index through onSelect but does not close the
 * dialog; the confirm button only calls onDismiss.
 */
fun SessionPickerDialog(sessions: List<TerminalBridge>, currentBridgeIndex: Int, onDismiss: () -> Unit, onSelect: (Int) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = Texts.`lambda$901950411`,
        text = {
            Column {
                sessions.forEachIndexed { index, bridge ->
                    Row {
                        if (index == currentBridgeIndex) Texts.`lambda$487968781`(currentComposer, 0)
                        TextButton(onClick = { onSelect(index) }) { Text(bridge.host.nickname) }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = Texts.`_lambda$_179925356`) },
    )
}

/** The key buttons: the InlinePromptKtExternalSyntheticLambda3 kind of each key, by its label. */
private val KEY_BUTTONS = listOf(
    "Esc" to 22, "Tab" to 23, "↑" to 4, "↓" to 15, "←" to 16, "→" to 17, "Home" to 18, "End" to 19, "PgUp" to 20, "PgDn" to 21,
) + (1..10).map { "F$it" to it + 4 }

/**
 * One session's page: the inline prompt, the terminal's rows, the input field and key buttons, and
 * the overlay once the session has ended.
 */
@Suppress("UNUSED_PARAMETER", "LongParameterList")
fun ConsoleTerminalPage(
    bridge: TerminalBridge, autoHide: Boolean, compact: Boolean, searchVisible: Boolean, selection: Boolean,
    fixedSize: Pair<Int, Int>?, focusRequester: FocusRequester, keyboardState: Boolean, shortcutState: Boolean,
    pastePending: Boolean, showTopBar: () -> Unit, closeSearch: () -> Unit, setSearch: (Boolean) -> Unit,
    setPastePending: (Boolean) -> Unit, openFloatingInput: () -> Unit, reconnect: () -> Unit, onScrollActive: (Boolean) -> Unit,
    setKeyboardVisible: (Boolean) -> Unit, setController: (ComposeController?) -> Unit, openUrl: (String) -> Unit,
    paste: () -> Unit, onKeyEvent: (KeyEvent) -> Boolean, requestDisconnect: () -> Unit, snackbarHostState: SnackbarHostState,
    showTabBar: Boolean, composeModeActive: Boolean, toggleCompose: () -> Unit, autoToggleCompose: () -> Unit,
    modifier: Modifier, swipeModifier: Modifier,
) {
    // The flag is cleared before pasting, so the next recomposition does not paste the same text
    // again.
    if (pastePending) {
        setPastePending(false)
        paste()
    }
    // A size set in the resize dialog stays until "default size" clears it.
    val appliedSize = remember { mutableStateOf(fixedSize) }
    // Only a change of fixedSize does anything, and only a change to null resizes here. For
    // example, (100, 30) followed by null calls resize(defaultColumns, defaultRows), while the
    // first composition and any non-null size do nothing in this function.
    if (appliedSize.value != fixedSize) {
        appliedSize.value = fixedSize
        if (fixedSize == null) bridge.resize(bridge.defaultColumns, bridge.defaultRows)
    }
    // The text shown in the field. It only grows in compose mode, because direct input is sent to
    // the bridge and never stored.
    val input = remember { mutableStateOf("") }
    // Created once per page; its callback empties the held text.
    val controller = remember { ComposeController { input.value = "" } }
    // Called on every composition with the same remembered controller.
    setController(controller)
    Column(modifier = modifier.then(swipeModifier).testTag("session_${bridge.host.id}")) {
        val request = bridge.promptRequest
        // The inline prompt animates in and out with the bridge's pending request; a response goes
        // to bridge.respond, and the second callback answers with null.
        AnimatedVisibility(request != null) {
            InlinePromptLambda1(request, { response: Any? -> bridge.respond(response) }, { bridge.respond(null) } as Any, 0)
                .invoke(this, currentComposer, 0)
        }
        bridge.revision
        // The scheme's colours: nothing is drawn, so the terminal says them.
        val terminal = bridge.terminalEmulator
        // Each palette colour is formatted with ColorScheme.formatColor, and the results are
        // joined with single spaces.
        val palette = terminal.palette.joinToString(" ", transform = ColorScheme::formatColor)
        val description = stringResource(R.string.console_terminal_colors, terminal.defaultForeground, terminal.defaultBackground, palette)
        // Blank rows below the last text are left out of the tree.
        Column(modifier = Modifier.testTag("terminal").semantics { contentDescription = description }) { bridge.visibleRows().dropLastWhile { it.isEmpty() }.forEach { Text(it) } }
        // Once the session has ended, the overlay with the reconnect and disconnect actions is
        // shown, and return@Column leaves the column before the text field and key buttons are
        // composed.
        if (bridge.disconnectReason != null) {
            AnimatedVisibility(true) { InlinePromptLambda1(bridge, reconnect, requestDisconnect as Any, 5).invoke(this, currentComposer, 0) }
            return@Column
        }
        // In direct mode each change is injected and the field stays empty, so typing a sends a.
        // The compose check is made again after autoToggleCompose, so a switch that call makes
        // keeps the multi-character text in the field instead of sending it.
        OutlinedTextField(
            value = input.value,
            onValueChange = { text ->
                // Text that the IME puts in at once (a shortcut's expansion, a suggestion): in AUTO mode it waits in compose mode.
                if (!controller.isComposeModeActive() && text.length > 1) autoToggleCompose()
                if (controller.isComposeModeActive()) input.value = text else bridge.injectString(text)
            },
            modifier = Modifier.testTag("terminal_input"),
            label = { Text(stringResource(R.string.console_input)) },
        )
        // Shown when the caller reports compose mode as on; it sends the held text in one
        // injectString call and empties the field.
        if (composeModeActive) TextButton(onClick = { bridge.injectString(input.value); input.value = "" }) { Text(stringResource(R.string.console_send)) }
        Row {
            // Each label's kind is passed as a byte to InlinePromptKtExternalSyntheticLambda3,
            // along with a callback that sends the Int code it receives through bridge.sendKey. F1
            // to F10 carry kinds 5 to 14, from it + 4.
            KEY_BUTTONS.forEach { (label, kind) ->
                TextButton(onClick = InlinePromptKtExternalSyntheticLambda3({ code: Any? -> bridge.sendKey(code as Int) }, kind.toByte()) as () -> Unit) {
                    Text(label)
                }
            }
        }
    }
}
