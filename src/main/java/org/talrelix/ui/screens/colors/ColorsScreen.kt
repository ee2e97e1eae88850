/*
 * Lists the stored colour schemes and lets the user create, duplicate, delete, import and export
 * them. SchemeManagerViewModel turns the repository's observed scheme list into a UI state that
 * starts as loading, and runs create, duplicate and delete in its own scope. ColorsScreen keeps
 * its menu and dialogs in local MutableStates: a new-scheme dialog whose name create checks, and a
 * delete confirmation. rememberSchemeExport remembers a long state for the chosen id and hands it
 * to both ExportSchemesLambda and ColorsScreenContentLambda. exportSchemes then reads that id to
 * choose which schemes to write. Import goes through an OpenDocument picker and importSchemes,
 * which always ends with one toast.
 */
package org.talrelix.ui.screens.colors

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.invokeComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talrelix.R
import org.talrelix.data.ColorSchemeRepository
import org.talrelix.data.entity.ColorScheme

data class SchemeManagerUiState(val schemes: List<ColorScheme> = emptyList(), val isLoading: Boolean = true)

class SchemeManagerViewModel(val repository: ColorSchemeRepository) : ViewModel() {
    /**
     * SharingStarted.Eagerly starts collecting at once. Until the first list arrives, isLoading is
     * true; any emitted list, even an empty one, sets it to false.
     */
    val uiState: StateFlow<SchemeManagerUiState> = repository.observeAll()
        .map { SchemeManagerUiState(it, isLoading = false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SchemeManagerUiState())

    /** Why the new-scheme dialog's name was refused (a string resource); null while it is not. */
    val createError = MutableStateFlow<Int?>(null)

    /** Stores a custom scheme named [name] with Default's colours and hands its id to [onCreated]; a blank or taken name is refused. */
    fun create(name: String, onCreated: (Long) -> Unit) {
        viewModelScope.launch {
            // The error is decided before anything is stored. A blank name is refused without
            // asking the repository; otherwise the trimmed name is checked, so "  Ocean " is
            // checked and stored as "Ocean".
            createError.value = when {
                name.isBlank() -> R.string.profile_name_empty
                repository.nameExists(name.trim()) -> R.string.scheme_name_exists
                else -> null
            }
            // Insert and onCreated run only when no error was set. onCreated receives the id that
            // insert returns, inside the view model's coroutine.
            if (createError.value == null) onCreated(repository.insert(ColorScheme(name = name.trim())))
        }
    }

    /**
     * No result comes back from duplicate or delete. The screen's list changes only through
     * observeAll.
     */
    fun duplicate(scheme: ColorScheme) {
        viewModelScope.launch { repository.duplicate(scheme) }
    }

    fun delete(scheme: ColorScheme) {
        viewModelScope.launch { repository.delete(scheme) }
    }
}

/** The id that the export's long state holds to export every scheme. */
const val ALL_SCHEMES = -1L

/** The colour schemes: a card each (edit, duplicate, delete after confirming), new, import, and export of all. */
@Suppress("UNCHECKED_CAST")
fun ColorsScreen(viewModel: SchemeManagerViewModel, onNavigateBack: () -> Unit, onEdit: (Long) -> Unit) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState().value
    val createError = viewModel.createError.collectAsState().value
    // creating, deleting and menu exist only in this composition. deleting holds the scheme
    // awaiting confirmation, or null while there is none.
    val creating = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf<ColorScheme?>(null) }
    val menu = remember { mutableStateOf(false) }
    val export = rememberSchemeExport(viewModel.repository, viewModel.viewModelScope)
    val importFile = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ImportSchemesLambda(viewModel.viewModelScope, viewModel.repository, context, context.resources) as (Uri?) -> Unit,
    )
    // This clears a refusal left from an earlier attempt, so the dialog opens with no error
    // showing.
    val create = { viewModel.createError.value = null; creating.value = true }
    // The picker offers only application/json documents.
    val import = { importFile.launch(arrayOf("application/json")) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_scheme_manager)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.button_navigate_up)) }
                },
                actions = {
                    IconButton(onClick = import) { Icon(Icons.Filled.FileUpload, stringResource(R.string.button_import_scheme)) }
                    IconButton(onClick = create) { Icon(Icons.Filled.Add, stringResource(R.string.button_new_scheme)) }
                    Box {
                        IconButton(onClick = { menu.value = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.button_more_options)) }
                        // Export-all is the menu's only entry. It closes the menu, then exports
                        // with ALL_SCHEMES.
                        DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.button_export_scheme)) },
                                leadingIcon = { Icon(Icons.Filled.FileDownload, null) },
                                onClick = { menu.value = false; export(ALL_SCHEMES) },
                            )
                        }
                    }
                },
            )
        },
    ) {
        if (uiState.isLoading) {
            CircularProgressIndicator()
        } else {
            val open = { scheme: ColorScheme -> onEdit(scheme.id) }
            // Each row gets open, which passes the scheme's id to onEdit, and duplicate, which
            // goes straight to the view model. Its delete only records the scheme in deleting, so
            // the confirmation dialog below asks first.
            LazyColumn(content = ColorsScreenContentLambda(uiState, open, viewModel::duplicate, { s: ColorScheme -> deleting.value = s }, create, import, 1) as LazyListScope.() -> Unit)
        }
    }
    if (creating.value) {
        // The name is remembered inside the if, so it is dropped when the dialog closes and a
        // reopened dialog starts empty.
        val name = remember { mutableStateOf("") }
        // For a valid name, the create callback closes the dialog and opens the new scheme's
        // editor. For a refused name, the dialog stays open and shows createError under the field.
        AlertDialog(
            onDismissRequest = { creating.value = false },
            title = { Text(stringResource(R.string.button_new_scheme)) },
            text = {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { Text(stringResource(R.string.profile_create_name_label)) },
                    supportingText = createError?.let { { Text(stringResource(it)) } },
                    isError = createError != null,
                    singleLine = true,
                )
            },
            confirmButton = {
                TextButton(onClick = { viewModel.create(name.value) { id -> creating.value = false; onEdit(id) } }) { Text(stringResource(R.string.profile_create)) }
            },
            dismissButton = { TextButton(onClick = { creating.value = false }) { Text(stringResource(R.string.delete_neg)) } },
        )
    }
    // Only the confirm button deletes, and it also clears deleting. Dismissing just clears
    // deleting.
    deleting.value?.let { scheme ->
        AlertDialog(
            onDismissRequest = { deleting.value = null },
            title = { Text(stringResource(R.string.dialog_title_delete_scheme)) },
            text = ColorsScreenDialogLambda(scheme.name, 0),
            confirmButton = {
                TextButton(onClick = { viewModel.delete(scheme); deleting.value = null }) { Text(stringResource(R.string.profile_list_delete)) }
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }) { Text(stringResource(R.string.delete_neg)) } },
        )
    }
}

/**
 * A scheme's card. The list passes the same [onCreate] and [onImport] to every row (ColorsScreenContentLambda); a row
 * has no use for them, the top bar offers both.
 */
@Suppress("UNUSED_PARAMETER")
fun SchemeListItem(
    scheme: ColorScheme,
    onEdit: (ColorScheme) -> Unit,
    onDuplicate: (ColorScheme) -> Unit,
    onDelete: (ColorScheme) -> Unit,
    onCreate: () -> Unit,
    onImport: () -> Unit,
) = invokeComposable(
    SchemeItemLambda(scheme, { onEdit(scheme) }, { onEdit(scheme) }, { onDuplicate(scheme) }, { onDelete(scheme) }, Modifier.testTag("scheme_${scheme.id}")),
)

/** A tap opens the scheme; the card's menu (SchemeItemContent) edits, duplicates or deletes it. */
fun SchemeItem(scheme: ColorScheme, onClick: () -> Unit, onEdit: () -> Unit, onDuplicate: () -> Unit, onDelete: () -> Unit, modifier: Modifier) =
    Card(onClick = onClick, modifier = modifier) { invokeComposable(SchemeItemContent(scheme, onEdit, onDuplicate, onDelete), this) }

/** The card menu's entries; a built-in scheme's Delete is disabled. Each closes the menu. */
fun SchemeMenuContent(onEdit: () -> Unit, onDuplicate: () -> Unit, scheme: ColorScheme, onDelete: () -> Unit, onDismissRequest: () -> Unit) {
    // Entries are built in the order Edit, Duplicate, Delete.
    for ((text, action) in listOf(R.string.profile_list_edit to onEdit, R.string.button_duplicate_scheme to onDuplicate, R.string.profile_list_delete to onDelete)) {
        // The menu is dismissed before the action runs. enabled compares the action by reference
        // with onDelete, so only the Delete entry can be disabled, and only for a built-in scheme.
        DropdownMenuItem(
            text = { Text(stringResource(text)) },
            onClick = { onDismissRequest(); action() },
            enabled = action !== onDelete || !scheme.isBuiltIn,
        )
    }
}

/** The export: a (scheme id or ALL_SCHEMES) -> Unit that asks for a file (CreateDocument) and writes the schemes there. */
@Suppress("UNCHECKED_CAST")
fun rememberSchemeExport(repository: ColorSchemeRepository, scope: CoroutineScope): (Long) -> Unit {
    val context = LocalContext.current
    // The state is remembered and starts at ALL_SCHEMES. The same state object is passed to the
    // result callback and to the returned function, so both see the same id.
    val exportId = remember { ParcelableSnapshotMutableLongState(ALL_SCHEMES) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json"),
        ExportSchemesLambda(scope, repository, context, context.resources, exportId) as (Uri?) -> Unit,
    )
    return ColorsScreenContentLambda(scope, exportId, repository, launcher, context, context.resources, 0) as (Long) -> Unit
}

/** Asks for the file that the scheme [schemeId] (or all of them, ALL_SCHEMES) goes to, named after it. */
@Suppress("UNUSED_PARAMETER")
suspend fun exportScheme(
    repository: ColorSchemeRepository,
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    context: Context,
    resources: Resources,
    schemeId: Long,
) = launcher.launch((repository.getById(schemeId)?.name ?: resources.getString(R.string.scheme_export_file)) + ".json")

/** Writes the scheme whose id [state] holds (or all of them, ALL_SCHEMES) to [uri] in the app's JSON form, and says how many. */
suspend fun exportSchemes(repository: ColorSchemeRepository, context: Context, uri: Uri, resources: Resources, state: ParcelableSnapshotMutableLongState) {
    // ALL_SCHEMES keeps every scheme, and any other id keeps only schemes with that id. So id 4
    // writes at most one scheme, and an id with no scheme writes none and reports 0.
    val schemes = repository.getAll().filter { state.longValue == ALL_SCHEMES || it.id == state.longValue }
    // The stream is opened and written on Dispatchers.IO, and use closes it even if the write
    // throws.
    withContext(Dispatchers.IO) { context.contentResolver.openOutputStream(uri)!!.use { it.write(ColorSchemeRepository.toJson(schemes).toByteArray()) } }
    // The toast reports schemes.size, which is the count after filtering.
    Toast.makeText(context, resources.getString(R.string.schemes_exported, schemes.size), Toast.LENGTH_SHORT).show()
}

/** Stores the schemes of the file at [uri] (the app's JSON form) under free names, and says how many or that the file holds none. */
suspend fun importSchemes(repository: ColorSchemeRepository, context: Context, resources: Resources, uri: Uri) {
    // Any Exception from reading the file or from repository.import ends in the failure message
    // instead of propagating.
    val message = try {
        // The whole file is read on Dispatchers.IO and decoded as UTF-8.
        val text = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() } }
        // The success message is formatted with the count that repository.import returns.
        resources.getString(R.string.schemes_imported, repository.import(text))
    } catch (e: Exception) {
        // Not JSON, not this form, a colour that is not #RRGGBB, or an unreadable file.
        resources.getString(R.string.schemes_import_failed)
    }
    // One toast is shown for either outcome.
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
