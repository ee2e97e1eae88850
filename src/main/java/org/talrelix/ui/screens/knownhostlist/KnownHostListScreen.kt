/*
 * Lists the stored known host keys and imports new ones from pasted OpenSSH known_hosts text. The
 * view model turns the DAO's rows into list items with a SHA-256 fingerprint and adds the last
 * import error; the screen then shows loading, error, empty or the list. An import runs each line
 * through parseKnownHostLine, keeps the first failure, and inserts the keys that parsed through
 * HostDao with host id 0.
 */
package org.talrelix.ui.screens.knownhostlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.weight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.talrelix.R
import org.talrelix.data.dao.HostDao
import org.talrelix.data.dao.KnownHostDao
import org.talrelix.data.entity.KnownHost
import org.talrelix.ui.screens.help.HelpScreenLambda0

/** Why an import stored nothing from a line, with the message that says so. */
enum class KnownHostImportError(val message: Int) {
    INVALID_LINE(R.string.known_hosts_import_invalid_line),
    INVALID_KEY(R.string.known_hosts_import_invalid_key),
}

/** A row of the list: the stored key and its SHA-256 fingerprint, as OpenSSH prints it. */
class KnownHostListItem(val knownHost: KnownHost) {
    /**
     * Worked out once per item: the digest of the raw key blob in unpadded Base64, so the 32-byte
     * hash gives "SHA256:" followed by 43 characters.
     */
    val fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(knownHost.hostKey))
}

/**
 * "[host]:port" fills groups 1 and 2, and a bare host with an optional ":port" fills groups 3 and
 * 4. A bare host may not contain colons, commas, pipes or brackets, so a comma list of names or an
 * entry starting with "|" does not match.
 */
private val ADDRESS = Regex("\\[([^\\]\\s]+)]:(\\d{1,5})|([^\\s:,|\\[\\]]+)(?::(\\d{1,5}))?")

/**
 * The key of an OpenSSH `known_hosts` line (`host[:port] type base64` or `[host]:port type base64`,
 * a comment may follow), for no host in particular (host id 0); null, with [onError] told why,
 * when the line does not parse.
 */
internal fun parseKnownHostLine(line: String, onError: (KnownHostImportError) -> Unit): KnownHost? {
    // After trimming, fields 0 to 2 are address, key type and base64; any further fields, such as
    // a comment, are ignored.
    val fields = line.trim().split(Regex("\\s+"))
    // A line with fewer than three fields, or an address that does not match, leaves address null
    // and counts as an invalid line.
    val address = if (fields.size >= 3) ADDRESS.matchEntire(fields[0])?.groupValues else null
    // Takes the port from whichever form matched and defaults to 22: "[h]:2222" gives 2222 and "h"
    // gives 22. Five digits can exceed 65535, and the next line rejects that.
    val port = address?.run { get(2).ifEmpty { get(4) }.ifEmpty { "22" }.toInt() }
    if (address == null || port !in 1..65535) return null.also { onError(KnownHostImportError.INVALID_LINE) }
    // Base64 that does not decode becomes an empty array, which then fails the length check as an
    // invalid key.
    val key = runCatching { Base64.getDecoder().decode(fields[2]) }.getOrDefault(ByteArray(0))
    // The key's blob begins with its type, as a length and the name.
    val length = if (key.size >= 4) ByteBuffer.wrap(key).int else -1
    // The stated name must fit inside the blob and equal the type field: a blob that starts with
    // length 11 and "ssh-ed25519" matches that type.
    if (length !in 1..key.size - 4 || String(key, 4, length) != fields[1]) return null.also { onError(KnownHostImportError.INVALID_KEY) }
    // The hostname comes from group 1 or group 3, depending on which address form matched; the
    // first two arguments are 0.
    return KnownHost(0, 0, address[1].ifEmpty { address[3] }, port!!, fields[1], key)
}

class KnownHostListViewModel(private val dao: KnownHostDao, private val hostDao: HostDao) : ViewModel() {
    /**
     * Holds the first error of the last import, or null; it is merged into uiState so the dialog
     * can show the message.
     */
    private val importError = MutableStateFlow<KnownHostImportError?>(null)

    /**
     * catch handles failures from observeAll and the mapping by emitting an error state. combine
     * comes after it, so the import error is added either way.
     */
    val uiState: StateFlow<KnownHostListUiState> = dao.observeAll()
        .map { rows -> KnownHostListUiState(rows.map(::KnownHostListItem), isLoading = false) }
        .catch { emit(KnownHostListUiState(isLoading = false, hasError = true)) }
        .combine(importError) { state, error -> state.copy(importError = error) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, KnownHostListUiState())

    fun delete(item: KnownHostListItem) {
        viewModelScope.launch { dao.deleteById(item.knownHost.id) }
    }

    /** Stores the key of each line that parses (blank and # lines are skipped); false, with the first error kept, when one does not. */
    fun import(text: String): Boolean {
        var error: KnownHostImportError? = null
        // Blank lines, and lines whose first non-space character is #, are skipped without
        // counting as errors.
        val keys = text.lines().filter { it.isNotBlank() && !it.trimStart().startsWith("#") }
            .mapNotNull { line -> parseKnownHostLine(line) { error = error ?: it } }
        // Set before returning, which also clears the message left by an earlier failed import.
        importError.value = error
        // The keys that parsed are inserted even when other lines failed, one after another in a
        // single coroutine, after import has already returned.
        viewModelScope.launch { keys.forEach { hostDao.insertKnownHost(0, it.hostname, it.port, it.keyType, it.hostKey) } }
        // A true result lets the dialog close; on false it stays open with the error shown.
        return error == null
    }

    fun clearImportError() {
        importError.value = null
    }
}

/** The known host keys: a row each with its delete button, and the import of `known_hosts` lines. */
@Suppress("UNCHECKED_CAST")
fun KnownHostListScreen(viewModel: KnownHostListViewModel, onNavigateBack: () -> Unit) {
    val uiState = viewModel.uiState.collectAsState().value
    val importing = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_known_hosts)) },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.button_navigate_up)) } },
                actions = { IconButton(onClick = { importing.value = true }) { Icon(Icons.Default.Add, stringResource(R.string.known_hosts_import_title)) } },
            )
        },
    ) {
        // Checked in order, so loading wins over error, and error over an empty list.
        when {
            uiState.isLoading -> CircularProgressIndicator()
            uiState.hasError -> Text(stringResource(R.string.known_hosts_error))
            uiState.knownHosts.isEmpty() -> Text(stringResource(R.string.known_hosts_empty))
            else -> LazyColumn {
                // Keyed by the stored row id, so rows keep their identity across updates.
                items(uiState.knownHosts as List<KnownHostListItem>, key = { it.knownHost.id }) { item ->
                    Row {
                        Column(modifier = Modifier.weight(1f)) {
                            Text("${item.knownHost.hostname}:${item.knownHost.port}")
                            Text(item.knownHost.keyType)
                            Text(item.fingerprint)
                        }
                        HelpScreenLambda0({ viewModel.delete(item) }, item, 12).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
    // input is remembered inside this branch, so it is discarded when the dialog closes and the
    // dialog reopens empty.
    if (importing.value) {
        val input = remember { mutableStateOf<Any?>("") }
        // Closing also clears the import error, so a reopened dialog does not show an old message.
        val close = {
            importing.value = false
            viewModel.clearImportError()
        }
        AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.known_hosts_import_title)) },
            text = {
                Column {
                    OutlinedTextField(value = input.value as String, onValueChange = { input.value = it }, label = { Text(stringResource(R.string.known_hosts_import_lines)) })
                    uiState.importError?.let { Text(stringResource(it.message)) }
                }
            },
            confirmButton = HelpScreenLambda0({ text: Any? -> if (viewModel.import(text as String)) close() }, input, 11),
            dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.delete_neg)) } },
        )
    }
}

/** The texts that compiled code takes from the known hosts screen: the import's confirm label and the delete icon. */
object `ComposableSingletons$KnownHostListScreenKt` {
    @JvmField
    val `_lambda$_290349604` = ComposableLambdaImpl(-290349604, false, { Text(stringResource(R.string.pubkey_import)) })

    @JvmField
    val `lambda$2073443484` = ComposableLambdaImpl(2073443484, false, { Icon(Icons.Default.Delete, stringResource(R.string.known_hosts_delete)) })
}
