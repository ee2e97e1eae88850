/*
 * Renders the console screen body for the padding a scaffold supplies: an automation status
 * banner, then either a loading screen or the terminal page for the selected session, then the
 * dialogs, the top bar and its progress indicator. The class keeps no state of its own; it reads
 * the MutableState holders passed to its constructor during composition and writes them from event
 * lambdas, so any owner of those holders sees the changes. Key events in the whole column pass
 * through one remembered shortcut handler before the terminal receives them. The top bar measures
 * itself into topBarHeight, and the column's top padding reads that value whenever the bar is not
 * in auto-hide mode.
 */
package org.talrelix.ui.screens.console

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.talrelix.R
import org.talrelix.service.AuthBanner
import org.talrelix.service.PromptRequest
import org.talrelix.service.TerminalBridge
import org.talrelix.service.automation.AutomationState
import org.talrelix.terminal.ComposeController
import org.talrelix.terminal.ImeShortcutInputMode
import org.talrelix.terminal.ProgressState
import org.talrelix.ui.LoadingScreen
import org.talrelix.ui.components.AuthBannerDialog
import org.talrelix.ui.components.FloatingTextInputDialog
import org.talrelix.ui.components.ResizeDialog
import org.talrelix.ui.components.UrlScanDialog

/**
 * Implementing the composable function type (PaddingValues) -> Unit lets an instance be passed
 * wherever a content lambda of that shape is expected. The suppression turns off deprecation
 * warnings for the whole class.
 */
@Suppress("DEPRECATION")
internal class ConsoleScreenContent(
    private val terminalBridge: TerminalBridge?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val chooserTitle: String,
    private val noAppMessage: String,
    private val authBanner: AuthBanner?,
    private val showSessionPicker: Boolean,
    private val viewModel: ConsoleViewModel,
    private val uiState: MutableState<ConsoleUiState>,
    private val selectedId: Long?,
    private val swipeEnabled: Boolean,
    private val shortcutsEnabled: Boolean,
    private val keyboardVisible: MutableState<Boolean>,
    private val hideTopBar: MutableState<Boolean>,
    private val topBarHeight: MutableState<Dp>,
    private val automationState: State<AutomationState>,
    private val showSwipeNavigation: Boolean,
    private val swipeNavigationEnabled: Boolean,
    private val autoHideJobRef: ConsoleScreenAutoHideJobRef,
    private val autoHideEnabled: Boolean,
    private val showCompactLayout: Boolean,
    private val terminalFocusRequester: FocusRequester,
    private val snackbarHostState: SnackbarHostState,
    private val showTabBar: Boolean,
    private val searchVisible: MutableState<Boolean>,
    private val fontSizeState: MutableState<Pair<Float, Boolean>?>,
    private val sessionMenuState: MutableState<Boolean>,
    private val topBarRevealed: MutableState<Boolean>,
    private val scrollState: MutableState<Boolean>,
    private val keyboardState: MutableState<Boolean>,
    private val shortcutState: MutableState<Boolean>,
    private val selectionState: MutableState<Boolean>,
    private val fixedSize: MutableState<Pair<Int, Int>?>,
    private val pasteState: MutableState<Boolean>,
    private val floatingTextInputVisible: MutableState<Boolean>,
    private val composeController: MutableState<ComposeController?>,
    private val imeShortcutMode: ImeShortcutInputMode,
    private val urlScanVisible: MutableState<Boolean>,
    private val urlMatches: MutableState<List<String>>,
    private val resizeVisible: MutableState<Boolean>,
    private val hostDisconnectVisible: MutableState<Boolean>,
    private val sessionPickerVisible: MutableState<Boolean>,
    private val promptRequestState: MutableState<PromptRequest?>,
    private val onNavigateBack: () -> Unit,
    private val floatingInputVisible: MutableState<Boolean>,
    private val isCopyEnabled: Boolean,
    private val isPasteEnabled: Boolean,
    private val isSearchEnabled: Boolean,
    private val onKeyEvent: (KeyEvent) -> Boolean,
    private val preferences: SharedPreferences,
    private val overlayState: MutableState<OverlayState>,
) : @Composable (PaddingValues) -> Unit {

    // Cancels a pending auto-hide and shows the top bar again
    private fun showTopBar() {
        // The pending hide job is cancelled first, so a scheduled hide cannot fire right after the
        // bar is revealed. A null job is skipped.
        autoHideJobRef.job?.cancel()
        topBarRevealed.value = true
    }

    // The VIEW intent is wrapped in a chooser titled chooserTitle. If no activity can handle it,
    // ActivityNotFoundException is caught and noAppMessage is shown in a snackbar. That runs in
    // scope because showSnackbar suspends. The terminal page and the URL scan dialog both open
    // links through this method.
    private fun openUrl(url: String) {
        try {
            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, url.toUri()), chooserTitle))
        } catch (e: ActivityNotFoundException) {
            scope.launch {
                snackbarHostState.showSnackbar(message = noAppMessage)
            }
        }
    }

    private fun pasteFromClipboard() {
        // If the clipboard service is missing, the method returns early without sending anything.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // Only the first clip item is used. coerceToText turns non-text items into a string; an
        // empty clip or a missing item ends the paste.
        val text = clipboard.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString() ?: return
        // With a null bridge the text is dropped.
        terminalBridge?.injectString(text)
    }

    // The opt-ins cover the experimental imeAnimationTarget insets and the experimental Material3
    // TopAppBar used below.
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The handler is rebuilt when the bridge, context or shortcut setting changes.
        // keyboardVisible is read through a lambda, so the handler always sees the current value
        // without being recreated.
        val keyEventHandler = remember(terminalBridge, context, shortcutsEnabled) { handleShortcutKeyEvent(terminalBridge = terminalBridge, context = context, activeTerminalVisible = { keyboardVisible.value }, isShortcutFeatureEnabled = shortcutsEnabled) }
        // Start and end padding map to left or right depending on the layout direction, so the
        // current direction is needed to resolve them.
        val layoutDirection = LocalLayoutDirection.current

        // Modifier order matters here. consumeWindowInsets marks the scaffold's insets as used, so
        // the later imeAnimationTarget padding adds only the keyboard space that innerPadding does
        // not already cover. In auto-hide mode the top padding comes from innerPadding, because
        // the bar then overlays the content; otherwise it is the measured bar height.
        // onPreviewKeyEvent runs the handler before child composables see the key, so a shortcut
        // that returns true never reaches the terminal.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(innerPadding)
                    .padding(
                        start = innerPadding.calculateStartPadding(layoutDirection),
                        top = if (hideTopBar.value) innerPadding.calculateTopPadding() else topBarHeight.value,
                        end = innerPadding.calculateEndPadding(layoutDirection),
                        bottom = innerPadding.calculateBottomPadding(),
                    ).windowInsetsPadding(WindowInsets.imeAnimationTarget)
                    .onPreviewKeyEvent(keyEventHandler),
        ) {
            // Automation progress banner
            if (automationState.value.running || automationState.value.error != null) {
                // The banner appears while automation runs, and also after it stops if an error is
                // still set. Running at step 3 of 10 shows the progress text; a set error adds the
                // failure line.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                    ) {
                        // step and total fill the two placeholders of the progress string.
                        if (automationState.value.running) {
                            Text(
                                stringResource(
                                    R.string.automation_progress,
                                    automationState.value.step,
                                    automationState.value.total
                                )
                            )
                        }
                        // error holds a string resource id, which is resolved here. failedStep
                        // falls back to the current step when it is null.
                        if (automationState.value.error != null) {
                            Text(
                                stringResource(
                                    R.string.automation_failure_step,
                                    automationState.value.failedStep ?: automationState.value.step,
                                    stringResource(automationState.value.error!!)
                                ),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    }
                    // Cancel appears only while automation is running, and it stops the run by
                    // disconnecting terminalBridge.
                    if (automationState.value.running) {
                        TextButton(
                            onClick = {
                                terminalBridge?.disconnect()
                            }
                        ) {
                            Text("Cancel")
                        }
                    }
                }
            }

            // Show loading screen while bridges are being set up
            if (uiState.value.isLoading) {
                // While the state is loading, the loading screen fills the column and no session
                // content is composed.
                LoadingScreen(
                    modifier = Modifier.fillMaxSize()
                )
            } else if (uiState.value.bridges.isNotEmpty()) {
                // Session content area - takes all remaining space
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Get current session state
                    val currentIndex = uiState.value.currentBridgeIndex
                    // currentBridgeIndex is used directly as a list index, so it must lie in 0
                    // until bridges.size. The enclosing branch only guarantees that the list is
                    // not empty.
                    val currentBridge = uiState.value.bridges[currentIndex]

                    // Wrap with swipe navigation when enabled
                    val swipeModifier = if (showSwipeNavigation) {
                        // The current index and the bridge count are passed along with the enabled
                        // flag. On a swipe the top bar is shown and the target session is selected
                        // by host id. The id is looked up in bridges when the swipe happens, and
                        // the view model then updates uiState, which recomposes this page.
                        Modifier.sessionSwipeNavigation(
                            swipeNavigationEnabled,
                            currentIndex,
                            uiState.value.bridges.size,
                            { showTopBar() },
                            { index -> viewModel.selectSession(uiState.value.bridges[index].host.id) },
                        )
                    } else {
                        // A plain Modifier adds no behavior, so the page renders without swipe
                        // handling.
                        Modifier
                    }

                    // Use host.id as key to force recreation when switching sessions
                    key(currentBridge.host.id) {
                        // The arguments are positional and map to ConsoleTerminalPage's parameters
                        // in order. The callbacks write back into the shared states; for example,
                        // closing search hides it and reveals the bar, and scroll activity sets
                        // scrollState and reveals the bar. The disconnect callback asks the view
                        // model to disconnect this bridge. Afterwards it navigates back only when
                        // bridges held at most one entry at the time the callback ran.
                        ConsoleTerminalPage(
                            currentBridge,
                            autoHideEnabled,
                            showCompactLayout,
                            searchVisible.value,
                            selectionState.value,
                            fixedSize.value,
                            terminalFocusRequester,
                            keyboardState.value,
                            shortcutState.value,
                            pasteState.value,
                            { showTopBar() },
                            { searchVisible.value = false; showTopBar() },
                            { visible -> searchVisible.value = visible },
                            { pending -> pasteState.value = pending },
                            { floatingTextInputVisible.value = true },
                            { currentBridge.startConnection() },
                            { active -> scrollState.value = active; showTopBar() },
                            { visible -> keyboardVisible.value = visible },
                            { controller -> composeController.value = controller },
                            ::openUrl,
                            ::pasteFromClipboard,
                            keyEventHandler,
                            { viewModel.requestDisconnect(currentBridge) { if (uiState.value.bridges.size <= 1) onNavigateBack() } },
                            snackbarHostState,
                            showTabBar,
                            composeController.value?.isComposeModeActive() == true,
                            { composeController.value?.toggleComposeMode() },
                            remember {
                                {
                                    // remember has no keys, so this lambda is created once and
                                    // keeps the imeShortcutMode from first composition.
                                    // composeController is still read at call time, so the
                                    // current controller is used.
                                    if (imeShortcutMode == ImeShortcutInputMode.AUTO) {
                                        // Compose mode is toggled only in AUTO mode; other modes
                                        // leave it unchanged.
                                        composeController.value?.toggleComposeMode()
                                    }
                                }
                            },
                            Modifier.fillMaxSize(),
                            swipeModifier,
                        )
                    }
                }
            }
        }

        // URL scan dialog
        if (urlScanVisible.value) {
            // The list comes from urlMatches. Opening a link goes through openUrl and does not
            // close the dialog; only onDismiss clears urlScanVisible.
            UrlScanDialog(
                urls = urlMatches.value,
                onDismiss = { urlScanVisible.value = false },
                onOpenUrl = { url -> openUrl(url) },
            )
        }

        // Authentication status banner
        if (authBanner != null) {
            // The banner is shown for as long as authBanner is non-null. Dismissing it asks the
            // bridge to drop this banner, and with a null bridge the dismiss callback does
            // nothing.
            AuthBannerDialog(
                authBanner,
                { terminalBridge?.dismissAuthBanner(authBanner) },
            )
        }

        // Resize dialog for adjusting terminal dimensions
        if (resizeVisible.value && terminalBridge != null) {
            // fixedSize holds a fixed columns/rows pair. A non-null value marks an override, and
            // null restores the default size.
            ResizeDialog(
                terminalBridge = terminalBridge,
                isOverride = fixedSize.value != null,
                onDismiss = {
                    resizeVisible.value = false
                },
                onNeighbor = { columns, rows ->
                    fixedSize.value = Pair(columns, rows)
                },
                onDefault = {
                    fixedSize.value = null
                }
            )
        }

        // Host disconnect confirmation dialog
        if (hostDisconnectVisible.value && terminalBridge != null) {
            // Both buttons close the dialog. The confirm path clears visibility before it
            // disconnects the bridge.
            HostDisconnectDialog(
                terminalBridge.host,
                { hostDisconnectVisible.value = false },
                {
                    // The dialog is hidden first, so it does not stay on screen while the
                    // disconnect runs.
                    hostDisconnectVisible.value = false
                    terminalBridge.disconnect()
                },
            )
        }

        // Session picker dialog
        if (sessionPickerVisible.value && showSessionPicker) {
            // The picker needs both its visibility flag and showSessionPicker. Choosing an entry
            // closes the picker and then selects that session by host id. The chosen index refers
            // to the bridges list as it is when the click happens.
            SessionPickerDialog(
                sessions = uiState.value.bridges,
                currentBridgeIndex = uiState.value.currentBridgeIndex,
                onDismiss = {
                    sessionPickerVisible.value = false
                },
                onSelect = { index ->
                    sessionPickerVisible.value = false
                    viewModel.selectSession(uiState.value.bridges[index].host.id)
                },
            )
        }

        // Floating text input dialog
        if (floatingTextInputVisible.value && promptRequestState.value == null && terminalBridge != null) {
            // The floating input is held back while a prompt request is pending, so the prompt
            // takes precedence. Dismissing the input sends focus back to the terminal so typing
            // continues there.
            FloatingTextInputDialog(
                terminalBridge = terminalBridge,
                onDismiss = {
                    floatingTextInputVisible.value = false
                    terminalFocusRequester.requestFocus()
                },
            )
        }

        // Top app bar - hidden in auto-hide mode until it is shown again
        if (!hideTopBar.value || topBarRevealed.value) {
            // Density converts the pixel height reported by onSizeChanged into dp.
            val density = LocalDensity.current
            // In auto-hide mode the bar floats over the terminal, so its surface is drawn at half
            // alpha to let the content show through.
            val colors = if (hideTopBar.value) {
                TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
                )
            } else {
                TopAppBarDefaults.topAppBarColors()
            }
            TopAppBar(
                modifier = Modifier
                    .testTag("top_app_bar")
                    .onSizeChanged { size ->
                        // Store the height of the top bar for terminal sizing
                        with(density) {
                            // For example, 168 px at density 3.0 becomes 56.dp. The value is
                            // rewritten on every size change and feeds both the column's top
                            // padding and the progress bar's offset.
                            topBarHeight.value = size.height.toDp()
                        }
                    },
                title = {
                    Text(
                        text = terminalBridge?.host?.nickname.orEmpty(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onNavigateBack() }) {
                        // The back arrow calls onNavigateBack, the same callback used after the
                        // last session disconnects.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(
                                R.string.console_back_to_host_list
                            ),
                        )
                    }
                },
                actions = {
                    IconButton(
                        modifier = Modifier
                            .testTag("terminal_actions_button"),
                        onClick = { sessionMenuState.value = true },
                    ) {
                        // Tapping this button only sets sessionMenuState to true; the menu itself
                        // is drawn by whatever reads that state.
                        Icon(
                            Icons.Default.MoreVert,
                            contentDescription = stringResource(R.string.console_terminal_menu_desc),
                        )
                    }
                },
                colors = colors,
            )
            // No indicator is shown when the state is null or HIDDEN.
            val progressState = uiState.value.progressState
            if (progressState != null && progressState != ProgressState.HIDDEN) {
                // ERROR uses the error color, WARNING uses tertiary, and every other state,
                // including INDETERMINATE, uses primary.
                val progressColor = when (progressState) {
                    ProgressState.ERROR -> MaterialTheme.colorScheme.error
                    ProgressState.WARNING -> MaterialTheme.colorScheme.tertiary
                    else -> MaterialTheme.colorScheme.primary
                }
                // The indeterminate state has no value, so the animated bar without a progress
                // argument is used. Like the determinate bar, it is padded down by the bar height
                // to sit just below the top bar.
                if (progressState == ProgressState.INDETERMINATE) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = topBarHeight.value),
                        color = progressColor,
                    )
                } else {
                    // progressValue is read as a percentage, so 45 gives 0.45 of the width.
                    // Reading it inside the lambda lets the bar pick up the current value each
                    // time it draws.
                    LinearProgressIndicator(
                        progress = { uiState.value.progressValue / 100f },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = topBarHeight.value),
                        color = progressColor,
                    )
                }
            }
        }
    }
}
