package org.talrelix.ui.screens.help

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.net.Uri
import android.os.Process
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talrelix.R
import org.talrelix.ui.screens.automation.AutomationKey
import org.talrelix.ui.screens.help.`ComposableSingletons$HelpScreenKt` as Texts

const val HOME_URL = "https://talrelix.example/"
const val ISSUES_URL = "https://talrelix.example/issues"
const val WIKI_URL = "https://talrelix.example/wiki"
const val EXTERNAL_KEYBOARD_URL = "https://talrelix.example/wiki/external-keyboards"

/**
 * The help topics: the terminal and keyboard page, the links dialog, the local guide, the log
 * viewer and the community wiki; the top bar's keyboard icon opens the external keyboard page.
 */
@Suppress("UNUSED_PARAMETER")
fun HelpScreen(
    navigateToTerminal: () -> Unit,
    navigateToCommunityWiki: () -> Unit,
    navigateToLocalGuide: () -> Unit,
    navigateToExternalKeyboardUrl: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val context = LocalContext.current
    val showLinks = remember { mutableStateOf(false) }
    val showLog = remember { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = Texts.`_lambda$_613064874`,
                actions = { IconButton(onClick = navigateToExternalKeyboardUrl, content = Texts.`lambda$1530617846`) },
            )
        },
        content = HelpScreenContentLambda(navigateToTerminal, navigateToLocalGuide, navigateToCommunityWiki, showLinks, showLog, 0),
    )
    if (showLinks.value) {
        AlertDialog(
            onDismissRequest = { showLinks.value = false },
            title = Texts.`_lambda$_685919576`,
            text = {
                Column {
                    for ((label, url) in listOf(Texts.`lambda$88513208` to HOME_URL, Texts.`lambda$1161237919` to ISSUES_URL)) {
                        Row {
                            label(currentComposer, 0)
                            HelpScreenLambda0(url, context, 7).invoke(currentComposer, 0)
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { showLinks.value = false }) { Text(stringResource(R.string.close)) } },
        )
    }
    if (showLog.value) HelpScreenLambda0({ showLog.value = false }, viewModel { LogViewerViewModel() }, 8).invoke(currentComposer, 0)
}

/** A help page: [title] with the way back in the top bar, [content] under it. */
internal fun HelpPage(title: Any, onNavigateBack: () -> Unit, content: @Composable () -> Unit) = Scaffold(
    topBar = {
        TopAppBar(title = title, navigationIcon = {
            IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.button_navigate_up)) }
        })
    },
) { Column { content() } }

/** What the terminal does with a keyboard's keys, a row per key group. */
fun TerminalHelpScreen(onNavigateBack: () -> Unit) = HelpPage(Texts.`_lambda$_156337562`, onNavigateBack) {
    val resources = LocalContext.current.resources
    resources.getStringArray(R.array.help_shortcut_keys).zip(resources.getStringArray(R.array.help_shortcut_actions)).forEach { (keys, action) ->
        HelpScreenKt.ShortcutRow(keys, action, currentComposer, 0)
    }
}

/** The guide that comes with the app; contact and the license agreement are reached from its end. */
fun LocalGuideScreen(onNavigateBack: () -> Unit, onContact: () -> Unit, onEula: () -> Unit) = HelpPage(Texts.`_lambda$_1339355097`, onNavigateBack) {
    Text(stringResource(R.string.help_guide_text))
    TextButton(onClick = onContact) { Text(stringResource(R.string.help_contact)) }
    TextButton(onClick = onEula) { Text(stringResource(R.string.help_eula)) }
}

/** What compiled code reaches as HelpScreenKt.X. */
object HelpScreenKt {
    @Suppress("UNUSED_PARAMETER")
    fun ShortcutRow(shortcut: String, description: String, composer: Composer, changed: Int) = Row {
        Text(shortcut)
        Text(description)
    }

    /**
     * The app's log lines, with buttons that save the last native crash's tombstone to a file
     * (the outcome is shown above the lines) and that show a log file's lines instead.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun LogViewerDialog(onDismiss: () -> Unit, viewModel: LogViewerViewModel, composer: Composer, changed: Int) {
        val context = LocalContext.current
        val lines = viewModel.lines.collectAsState().value
        val status = remember { mutableStateOf("") }
        DisposableEffect(Unit) {
            viewModel.loadLog()
            onDispose {}
        }
        val save = rememberLauncherForActivityResult(
            ActivityResultContracts.CreateDocument("application/octet-stream"),
            SaveTombstoneLambda(viewModel.viewModelScope, viewModel, context, status) as (Uri?) -> Unit,
        )
        val open = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? -> uri?.let { viewModel.loadFile(context, it) } }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = Texts.`_lambda$_1885606967`,
            text = {
                Column {
                    if (status.value.isNotEmpty()) Text(status.value)
                    LazyColumn { items(lines) { Text(it) } }
                }
            },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
            dismissButton = {
                Row {
                    TextButton(onClick = LaunchPickerLambda(save as ManagedActivityResultLauncher<Any?, *>, 0) as () -> Unit, content = Texts.`_lambda$_1760451228`)
                    TextButton(onClick = LaunchPickerLambda(open as ManagedActivityResultLauncher<Any?, *>, 1) as () -> Unit, content = Texts.`_lambda$_253630347`)
                }
            },
        )
    }
}

/** This process's log as logcat prints it (what Timber and android.util.Log wrote), or a file's lines; and the tombstone's save. */
class LogViewerViewModel : ViewModel() {
    val lines = MutableStateFlow<List<String>>(emptyList())

    fun loadLog() = load { ProcessBuilder("logcat", "-d", "--pid=${Process.myPid()}").redirectErrorStream(true).start().inputStream }

    fun loadFile(context: Context, uri: Uri) = load { context.contentResolver.openInputStream(uri)!! }

    // A source that cannot be read shows why as its one line.
    private fun load(open: () -> InputStream) {
        viewModelScope.launch(Dispatchers.IO) {
            lines.value = try {
                open().bufferedReader().use { it.readLines() }
            } catch (e: IOException) {
                listOf(e.toString())
            }
        }
    }

    /** Copies the trace of this app's last native crash to [uri]: UNAVAILABLE when the system keeps none. */
    suspend fun saveTombstone(context: Context, uri: Uri): TombstoneSaveResult = withContext(Dispatchers.IO) {
        val trace = context.getSystemService(ActivityManager::class.java)!!.getHistoricalProcessExitReasons(context.packageName, 0, 0)
            .firstOrNull { it.reason == ApplicationExitInfo.REASON_CRASH_NATIVE }?.traceInputStream
            ?: return@withContext TombstoneSaveResult.UNAVAILABLE
        try {
            trace.use { input -> context.contentResolver.openOutputStream(uri)!!.use { input.copyTo(it) } }
            TombstoneSaveResult.SAVED
        } catch (e: IOException) {
            TombstoneSaveResult.FAILED
        }
    }
}

/** The save that the tombstone's file pick starts: its outcome goes to [statusMessage]. */
@Suppress("UNUSED_PARAMETER")
class `HelpScreenKt$LogViewerDialog$saveTombstone$1$1$1`(
    private val viewModel: LogViewerViewModel,
    private val uri: Uri,
    private val context: Context,
    private val statusMessage: MutableState<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        statusMessage.value = context.getString(
            when (viewModel.saveTombstone(context, uri)) {
                TombstoneSaveResult.SAVED -> R.string.tombstone_saved
                TombstoneSaveResult.UNAVAILABLE -> R.string.tombstone_unavailable
                TombstoneSaveResult.FAILED -> R.string.tombstone_failed
            },
        )
    }
}

/** An automation key's name as HelpScreenLambda17's compiled code asks for it, with the composer. */
@Suppress("UNUSED_PARAMETER")
internal fun AutomationKey.displayName(composer: Composer): String = displayName()
