/*
 * Compose alert dialogs shown over the console, each closed through the onDismiss callback its
 * caller passes in. The banner and URL dialogs turn each URL into a button: the banner dialog
 * opens the URL itself, and the scan dialog hands it to onOpenUrl. The resize dialog keeps a
 * preset index in remembered state, and that index keys the column and row fields, so picking a
 * preset refills them while typing only edits them. Typed text goes straight to the
 * TerminalBridge.
 */
package org.talrelix.ui.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.service.AuthBanner
import org.talrelix.service.TerminalBridge
import org.talrelix.transport.SshCallback2
import org.talrelix.util.IconStyle

/** A server's login banner and its URLs; a tap on one opens it. */
@Composable
fun AuthBannerDialog(banner: AuthBanner, onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismiss, { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
        title = { Text(stringResource(R.string.auth_banner_title, banner.sourceName)) },
        text = {
            Column {
                Text(banner.message)
                for (url in banner.urls) {
                    // runCatching swallows any exception from startActivity, such as no app
                    // handling the URL's scheme, so a bad link leaves the dialog open instead of
                    // crashing.
                    TextButton({ runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.url))) } }) { Text(url.url) }
                }
            }
        },
    )
}

/** The URLs found on the screen; a tap opens one. */
@Composable
fun UrlScanDialog(urls: List<String>, onDismiss: () -> Unit, onOpenUrl: (String) -> Unit) {
    AlertDialog(
        onDismiss, { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
        title = { Text(stringResource(R.string.url_scan_title)) },
        text = {
            Column {
                // With no URLs only this message appears, since the loop below then draws nothing.
                if (urls.isEmpty()) Text(stringResource(R.string.url_scan_none))
                for (url in urls) {
                    // Opening and then dismissing means one tap both hands the URL on and closes
                    // the dialog.
                    TextButton({
                        onOpenUrl(url)
                        onDismiss()
                    }) { Text(url) }
                }
            }
        },
    )
}

/**
 * Each preset becomes a label paired with its size, e.g. index 2 is "132 x 24" to (132, 24).
 */
private val resizePresets = listOf(80 to 24, 80 to 43, 132 to 24, 132 to 43).map { "${it.first} x ${it.second}" to it }

/**
 * The terminal's size in columns and rows, typed or picked from presets. Apply resizes the terminal
 * and hands the size to [onNeighbor]; when the size is an override, [onDefault] drops it.
 */
@Composable
fun ResizeDialog(terminalBridge: TerminalBridge, isOverride: Boolean, onDismiss: () -> Unit, onNeighbor: (Int, Int) -> Unit, onDefault: () -> Unit) {
    // Index -1 means no preset has been picked yet.
    val preset = remember { ParcelableSnapshotMutableIntState(-1) }
    val menu = remember { mutableStateOf(false) }
    val emulator = terminalBridge.terminalEmulator
    // getOrNull(-1) is null, so before any pick the fields start from the emulator's current size;
    // after picking index 1 they start at 80 and 43.
    val size = resizePresets.getOrNull(preset.value)?.second ?: (emulator.columns to emulator.rows)
    // Keyed on the preset index, so a new pick rebuilds both field states from the size above and
    // discards typed text.
    val columns = remember(preset.value) { mutableStateOf("${size.first}") }
    val rows = remember(preset.value) { mutableStateOf("${size.second}") }
    // What OK invokes: the lambda resizes the bridge first and only then reports the same columns
    // and rows to onNeighbor.
    val apply = SshCallback2({ c: Int, r: Int ->
        terminalBridge.resize(c, r)
        onNeighbor(c, r)
    }, onDismiss, columns, rows, 6)
    AlertDialog(
        onDismiss, { TextButton({ apply() }) { Text(stringResource(R.string.button_ok)) } },
        dismissButton = {
            if (isOverride) {
                // Shown only for an override; onDefault runs before the dialog closes.
                TextButton({
                    onDefault()
                    onDismiss()
                }) { Text(stringResource(R.string.resize_default)) }
            }
        },
        title = { Text(stringResource(R.string.resize_title)) },
        text = {
            Column {
                TextButton({ menu.value = true }) { Text(stringResource(R.string.resize_presets)) }
                DropdownMenu(menu.value, { menu.value = false }, content = InlinePromptLambda1(resizePresets, preset, menu, 2))
                OutlinedTextField(columns.value, { columns.value = it }, label = { Text(stringResource(R.string.resize_columns)) }, singleLine = true)
                OutlinedTextField(rows.value, { rows.value = it }, label = { Text(stringResource(R.string.resize_rows)) }, singleLine = true)
            }
        },
    )
}

/** A line typed outside the terminal: Send hands it to the host with a return, and empties the field. */
@Composable
fun FloatingTextInputDialog(terminalBridge: TerminalBridge, onDismiss: () -> Unit) {
    val text = remember { mutableStateOf("") }
    AlertDialog(
        onDismiss,
        {
            TextButton({
                // The carriage return ends the line for the host; an empty field still sends a
                // lone return, and the dialog stays open for the next line.
                terminalBridge.injectString(text.value + "\r")
                text.value = ""
            }) { Text(stringResource(R.string.console_send)) }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
        text = { OutlinedTextField(text.value, { text.value = it }, label = { Text(stringResource(R.string.floating_input_label)) }) },
    )
}

/**
 * onDismissRequest and the confirm button are both empty, so neither back nor an outside tap
 * closes this dialog; only the caller removing it does.
 */
object FontDownloadProgressDialogKt {
    /** A font is being downloaded: the dialog cannot be dismissed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FontDownloadProgressDialog(modifier: Modifier, composer: Composer, changed: Int) =
        AlertDialog({}, {}, modifier, text = {
            Row {
                CircularProgressIndicator()
                Text(stringResource(R.string.font_downloading))
            }
        })
}

object ShortcutCustomizationDialogKt {
    /**
     * Resolves the style's label resource in the current locale; the composer argument is ignored.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getIconStyleDisplayName(style: IconStyle, composer: Composer): String = stringResource(style.labelRes)
}
