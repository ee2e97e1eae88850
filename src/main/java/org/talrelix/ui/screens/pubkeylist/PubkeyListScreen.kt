/*
 * Lists stored keys and offers generating, importing from a file or the clipboard, copying the
 * public key, exporting as PEM or as a password-protected file, unlocking, editing and deleting.
 * The screen collects three flows from PubkeyListViewModel: the list state, the pending import and
 * the error. Each dialog is driven by a remembered MutableState and is shown while that value is
 * non-null. Exports go through withKeyPair, which first asks for the password of a locked key and
 * then continues with the pair. The pair waits in pendingExport while the system file picker is
 * open. An import begun in the view model is answered by NicknameConfirmationDialog for a plain
 * key or by EncryptedImportDialog for an encrypted one.
 */
package org.talrelix.ui.screens.pubkeylist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.weight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.security.KeyPair
import org.talrelix.R
import org.talrelix.data.entity.Pubkey
import org.talrelix.util.PubkeyUtils
import org.talrelix.ui.screens.pubkeylist.`ComposableSingletons$PubkeyListScreenKt` as Texts

/** An export waiting for its file: the key pair, its nickname, and the file's password (null for PEM). */
private class PendingExport(val pair: KeyPair, val nickname: String, val password: String?)

/**
 * The key list. Its name is this object's, not a file facade's, because compiled callers reach
 * NicknameConfirmationDialog as PubkeyListScreenKt.X.
 */
object PubkeyListScreenKt {
    /**
     * onGenerate and onEdit hand navigation to the caller; onEdit receives the key's id.
     */
    fun PubkeyListScreen(viewModel: PubkeyListViewModel, onNavigateBack: () -> Unit, onGenerate: () -> Unit, onEdit: (Long) -> Unit) {
        val context = LocalContext.current
        val uiState = viewModel.uiState.collectAsState().value
        val pendingImport = viewModel.pendingImport.collectAsState().value
        val error = viewModel.error.collectAsState().value
        val addMenu = remember { mutableStateOf(false) }
        // Holds the key being unlocked and a continuation to run once unlocking succeeds. The
        // row's own Unlock item stores an empty continuation.
        val unlocking = remember { mutableStateOf<Pair<Pubkey, () -> Unit>?>(null) }
        val deleting = remember { mutableStateOf<Pubkey?>(null) }
        val exportPassword = remember { mutableStateOf<Pubkey?>(null) }
        // Carries the key pair from the moment a file is requested until the picker returns,
        // because the launcher's result callback receives only the chosen uri.
        val pendingExport = remember { mutableStateOf<PendingExport?>(null) }

        val importFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                // The whole chosen document is read into memory and decoded as UTF-8 text before
                // parsing starts.
                val text = context.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
                // The suggested nickname is the last path segment without folders or extension.
                // For example, "keys/id_ed25519.pem" gives "id_ed25519", and a name with no dot is
                // kept whole.
                viewModel.startImport(text, uri.lastPathSegment.orEmpty().substringAfterLast('/').substringBeforeLast('.'))
            }
        }
        val exportFile = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri: Uri? ->
            val export = pendingExport.value
            // Cleared before anything else, so a cancelled picker (uri null) also drops the held
            // pair.
            pendingExport.value = null
            if (uri != null && export != null) {
                // A null password selects exportPem; any other value, an empty one included, goes
                // through encodePrivate with the key's nickname.
                val text = if (export.password == null) PubkeyUtils.exportPem(export.pair) else PubkeyUtils.encodePrivate(export.pair, export.nickname, export.password)
                context.contentResolver.openOutputStream(uri)!!.use { it.write(text.toByteArray()) }
            }
        }
        /** Runs [action] with the key pair, unlocking the key first when it is locked. */
        fun withKeyPair(pubkey: Pubkey, action: (KeyPair) -> Unit) {
            // A null result from keyPairOf stands for a key that must be unlocked first. The
            // continuation asks keyPairOf again after unlocking and runs action only if it now
            // returns a pair.
            val pair = viewModel.keyPairOf(pubkey)
            if (pair != null) action(pair) else unlocking.value = pubkey to { viewModel.keyPairOf(pubkey)?.let(action) }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = Texts.`_lambda$_1775530979`,
                    navigationIcon = { IconButton(onClick = onNavigateBack, content = Texts.`lambda$424765309`) },
                    actions = {
                        Box {
                            // The add menu offers three sources: generate, import a file, or
                            // import the clipboard.
                            IconButton(onClick = { addMenu.value = true }, content = Texts.`_lambda$_1112357654`)
                            DropdownMenu(expanded = addMenu.value, onDismissRequest = { addMenu.value = false }) {
                                DropdownMenuItem(text = Texts.`lambda$1946929705`, leadingIcon = Texts.`lambda$61227808`, onClick = {
                                    addMenu.value = false
                                    onGenerate()
                                })
                                DropdownMenuItem(text = Texts.`lambda$2138673569`, leadingIcon = Texts.`_lambda$_713867743`, onClick = {
                                    addMenu.value = false
                                    importFile.launch(arrayOf("*/*"))
                                })
                                // Only the first clip item is used, coerced to text. With no clip
                                // at all, an empty text and an empty suggested nickname are passed
                                // to startImport.
                                DropdownMenuItem(text = Texts.`lambda$1699876831`, leadingIcon = Texts.`lambda$1832200576`, onClick = {
                                    addMenu.value = false
                                    val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
                                    viewModel.startImport(clip?.getItemAt(0)?.coerceToText(context)?.toString().orEmpty(), "")
                                })
                            }
                        }
                    },
                )
            },
        ) {
            Column {
                // The error is shown at the top only while no import or unlock dialog is open,
                // because those dialogs show it themselves.
                if (error != null && pendingImport == null && unlocking.value == null) Text(stringResource(error))
                when {
                    uiState.isLoading -> CircularProgressIndicator()
                    uiState.pubkeys.isEmpty() -> Texts.`lambda$1363578018`(currentComposer, 0)
                    else -> LazyColumn {
                        // Keying rows by id keeps each row's remembered menu state attached to its
                        // key when the list changes.
                        items(uiState.pubkeys, key = { it.id }) { pubkey ->
                            PubkeyRow(pubkey, pubkey.id in uiState.loadedIds, onEdit, deleting, exportPassword, unlocking, viewModel) { action ->
                                when (action) {
                                    // Copies the public key text, labelled with the nickname.
                                    COPY -> {
                                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        clipboard.setPrimaryClip(ClipData.newPlainText(pubkey.nickname, pubkey.publicKey))
                                    }
                                    // Plain PEM export: the null password makes the picker's
                                    // callback use exportPem, and the suggested file name ends in
                                    // ".pem".
                                    EXPORT_PEM -> withKeyPair(pubkey) { pair ->
                                        pendingExport.value = PendingExport(pair, pubkey.nickname, null)
                                        exportFile.launch("${pubkey.nickname}.pem")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Shown while a key waits to be unlocked. Its error text appears whenever the view model's
        // error is set, and dismissing clears both that error and the pending unlock.
        unlocking.value?.let { (pubkey, then) ->
            PasswordDialog(
                icon = Texts.`lambda$668484110`,
                title = Texts.`_lambda$_1701167841`,
                label = Texts.`lambda$1431216619`,
                confirm = Texts.`_lambda$_338961836`,
                dismiss = Texts.`lambda$75567934`,
                error = if (error != null) Texts.`_lambda$_41804545` else null,
                onDismiss = {
                    viewModel.error.value = null
                    unlocking.value = null
                },
                onConfirm = { password ->
                    viewModel.unlock(pubkey, password) {
                        // Runs when unlock invokes its callback: the dialog closes first, then the
                        // stored continuation runs, for example an export waiting on this key.
                        unlocking.value = null
                        then()
                    }
                },
            )
        }
        // Export with a password. The dialog closes before withKeyPair runs, so a locked key's
        // unlock dialog can follow it. The password is passed as typed, never null, so this path
        // always writes through encodePrivate to a ".key" file.
        exportPassword.value?.let { pubkey ->
            PasswordDialog(
                icon = null,
                title = Texts.`_lambda$_1379828386`,
                label = Texts.`_lambda$_431338657`,
                confirm = Texts.`_lambda$_1438655219`,
                dismiss = Texts.`_lambda$_1815372348`,
                error = null,
                onDismiss = { exportPassword.value = null },
                onConfirm = { password ->
                    exportPassword.value = null
                    withKeyPair(pubkey) { pair ->
                        pendingExport.value = PendingExport(pair, pubkey.nickname, password)
                        exportFile.launch("${pubkey.nickname}.key")
                    }
                },
            )
        }
        // Asks before deleting. Both dismissing and cancelling clear the value without calling
        // delete.
        deleting.value?.let { pubkey ->
            AlertDialog(
                onDismissRequest = { deleting.value = null },
                icon = Texts.`_lambda$_1480838696`,
                title = Texts.`lambda$1920193689`,
                text = { Text(pubkey.nickname) },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.delete(pubkey)
                        deleting.value = null
                    }, content = Texts.`_lambda$_1341265060`)
                },
                dismissButton = { TextButton(onClick = { deleting.value = null }, content = Texts.`_lambda$_982754008`) },
            )
        }
        // A pending plain key only needs a nickname; the view model's error, if any, is shown as
        // the dialog's instructions.
        if (pendingImport != null && !pendingImport.encrypted) {
            NicknameConfirmationDialog(
                0,
                currentComposer,
                if (error != null) stringResource(error) else null,
                pendingImport.nickname,
                { viewModel.cancelImport() },
                { nickname: String -> viewModel.confirmImport(nickname) },
                false,
            )
        } else if (pendingImport != null) {
            // An encrypted pending key also needs its password and an optional new one.
            EncryptedImportDialog(pendingImport, error, viewModel)
        }
    }

    /**
     * Action codes a row passes up to onAction. Only copy and PEM export go up, because they use
     * the clipboard and the file launcher held by the screen; the other items set shared state
     * directly.
     */
    private const val COPY = 0
    private const val EXPORT_PEM = 1

    private fun PubkeyRow(
        pubkey: Pubkey,
        loaded: Boolean,
        onEdit: (Long) -> Unit,
        deleting: MutableState<Pubkey?>,
        exportPassword: MutableState<Pubkey?>,
        unlocking: MutableState<Pair<Pubkey, () -> Unit>?>,
        viewModel: PubkeyListViewModel,
        onAction: (Int) -> Unit,
    ) {
        // Each row remembers its own menu state, so opening one row's menu leaves the other rows
        // untouched.
        val menu = remember { mutableStateOf(false) }
        val locked = pubkey.encrypted && !loaded
        // Tapping anywhere on the card opens the same menu as the menu button; the test tags carry
        // the key's id.
        Card(onClick = { menu.value = true }, modifier = Modifier.fillMaxWidth().testTag("pubkey_${pubkey.id}")) {
            Row(modifier = Modifier.padding(16.dp)) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(pubkey.nickname)
                    Text(pubkey.type)
                    if (pubkey.encrypted && loaded) Texts.`_lambda$_1405107774`(currentComposer, 0)
                }
                if (locked) Texts.`lambda$71174213`(currentComposer, 0)
                Box {
                    IconButton(onClick = { menu.value = true }, modifier = Modifier.testTag("pubkey_${pubkey.id}_menu"), content = Texts.`_lambda$_970811005`)
                    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                        // Every item closes the menu before running its action.
                        fun item(text: Any, icon: Any, action: () -> Unit) = DropdownMenuItem(text = text, leadingIcon = icon, onClick = {
                            menu.value = false
                            action()
                        })
                        item(Texts.`lambda$1113123747`, Texts.`lambda$817063680`) { onAction(COPY) }
                        item(Texts.`lambda$793981767`, Texts.`lambda$1852303709`) { onAction(EXPORT_PEM) }
                        item(Texts.`_lambda$_1724249754`, Texts.`lambda$1847909988`) { exportPassword.value = pubkey }
                        // Unlock is offered only for a locked key, with an empty continuation, so
                        // it simply loads the key.
                        if (locked) item(Texts.`_lambda$_1940583251`, Texts.`_lambda$_670321533`) { unlocking.value = pubkey to {} }
                        item(Texts.`lambda$1448907986`, Texts.`_lambda$_701383465`) { onEdit(pubkey.id) }
                        item(Texts.`_lambda$_369867745`, Texts.`_lambda$_665927812`) { deleting.value = pubkey }
                    }
                }
            }
        }
    }

    /** A dialog that asks one password; [error] shows under the field. */
    private fun PasswordDialog(icon: Any?, title: Any, label: Any, confirm: Any, dismiss: Any, error: Any?, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
        // The typed password is remembered per dialog and starts empty each time the dialog enters
        // composition.
        val password = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = onDismiss,
            icon = icon,
            title = title,
            text = {
                OutlinedTextField(value = password.value, onValueChange = { password.value = it }, label = label, supportingText = error, isError = error != null)
            },
            confirmButton = { TextButton(onClick = { onConfirm(password.value) }, content = confirm) },
            dismissButton = { TextButton(onClick = onDismiss, content = dismiss) },
        )
    }

    /** The nickname, the key's password, and the new password with its repeat, for an encrypted key. */
    private fun EncryptedImportDialog(pending: PendingImport, error: Int?, viewModel: PubkeyListViewModel) {
        // The fields are seeded from pending.nickname only when the dialog first enters
        // composition.
        val nickname = remember { mutableStateOf(pending.nickname) }
        val password = remember { mutableStateOf("") }
        val newPassword = remember { mutableStateOf("") }
        val repeat = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { viewModel.cancelImport() },
            icon = Texts.`lambda$585518041`,
            title = Texts.`lambda$757932122`,
            text = {
                Column {
                    OutlinedTextField(value = nickname.value, onValueChange = { nickname.value = it }, label = Texts.`_lambda$_44065528`)
                    OutlinedTextField(value = password.value, onValueChange = { password.value = it }, label = Texts.`_lambda$_1292565697`)
                    OutlinedTextField(value = newPassword.value, onValueChange = { newPassword.value = it }, label = Texts.`lambda$934841342`)
                    OutlinedTextField(value = repeat.value, onValueChange = { repeat.value = it }, label = Texts.`_lambda$_142888779`)
                    // Known refusals show their own texts; any other error resource is shown
                    // through stringResource.
                    when (error) {
                        null -> {}
                        R.string.pubkey_wrong_password -> Texts.`_lambda$_1343865640`(currentComposer, 0)
                        R.string.pubkey_passwords_differ -> Texts.`lambda$553113818`(currentComposer, 0)
                        R.string.pubkey_nickname_exists -> Texts.`lambda$1940262458`(currentComposer, 0)
                        else -> Text(stringResource(error))
                    }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { viewModel.confirmImport(nickname.value, password.value, newPassword.value, repeat.value) },
                    content = Texts.`lambda$1435229341`,
                )
            },
            dismissButton = { TextButton(onClick = { viewModel.cancelImport() }, content = Texts.`_lambda$_506247848`) },
        )
    }

    /**
     * Asks the nickname of an imported key, [hint] filled in; [instructions] is shown above the
     * field (the reason a nickname was refused). [isPassword] hides what is typed.
     */
    @JvmStatic
    fun NicknameConfirmationDialog(
        changed: Int,
        composer: Composer,
        instructions: String?,
        hint: String?,
        onCancel: () -> Any?,
        onSubmit: (String) -> Any?,
        isPassword: Boolean,
    ) {
        // A null hint starts the field empty; the seed is taken only when the dialog first enters
        // composition.
        val nickname = remember { mutableStateOf(hint.orEmpty()) }
        AlertDialog(
            onDismissRequest = { onCancel() },
            title = Texts.`lambda$139351393`,
            text = {
                Column {
                    // The instructions line appears only when a refusal reason was passed in.
                    if (instructions != null) Text(instructions)
                    OutlinedTextField(value = nickname.value, onValueChange = { nickname.value = it }, label = Texts.`lambda$787944163`)
                }
            },
            confirmButton = { TextButton(onClick = { onSubmit(nickname.value) }, content = Texts.`lambda$2069210195`) },
            dismissButton = { TextButton(onClick = { onCancel() }, content = Texts.`_lambda$_1880928939`) },
        )
    }
}
