/*
 * Lists profiles and edits one. The list screen collects ProfileListViewModel's profiles and its
 * createError, and keeps the open create dialog and the profile awaiting delete confirmation in
 * local state. Each row's menu opens the editor, duplicates the profile, or asks for deletion.
 * Creating goes through the view model, which checks the name and only on success closes the
 * dialog and opens the editor with the new id. The editor screen binds each field of
 * ProfileEditorUiState to ProfileEditorViewModel.update, reads color schemes from
 * ColorSchemeRepository, and saves through the view model, which navigates back only after a
 * write.
 */
package org.talrelix.ui.screens.profiles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.weight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import org.talrelix.R
import org.talrelix.data.ColorSchemeRepository
import org.talrelix.data.entity.Profile
import org.talrelix.ui.common.HOST_COLOR_OPTIONS
import org.talrelix.ui.screens.hosteditor.DropdownFieldContent
import org.talrelix.ui.screens.hosteditor.HostEditorScreenKt
import org.talrelix.ui.screens.profiles.`ComposableSingletons$ProfileEditorScreenKt` as EditorTexts
import org.talrelix.ui.screens.profiles.`ComposableSingletons$ProfileListScreenKt` as ListTexts

/** The profiles: a row each, the menu's edit, duplicate and delete, and a create dialog. */
fun ProfileListScreen(
    viewModel: ProfileListViewModel,
    onNavigateBack: () -> Unit,
    onNavigateToColors: () -> Unit,
    onEdit: (Long) -> Unit,
) {
    // Reading the collected values ties recomposition to both flows, so a refused create updates
    // the open dialog's error text.
    val uiState = viewModel.uiState.collectAsState().value
    val createError = viewModel.createError.collectAsState().value
    // Whether the create dialog is open; the profile pending deletion is kept separately, null
    // meaning no dialog.
    val creating = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf<Profile?>(null) }
    // The create action clears createError before opening the dialog, so a fresh dialog never
    // shows the previous refusal.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ListTexts.`_lambda$_1557858455`,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = ListTexts.`_lambda$_1391838519`) },
                actions = {
                    IconButton(onClick = onNavigateToColors, content = ListTexts.`lambda$1211188796`)
                    IconButton(onClick = { viewModel.createError.value = null; creating.value = true }, content = ListTexts.`_lambda$_2019801358`)
                },
            )
        },
    ) {
        // The spinner shows until the DAO's first emission clears isLoading.
        if (uiState.isLoading) {
            CircularProgressIndicator()
        } else {
            LazyColumn {
                // Keying rows by id keeps each row's remembered menu state with its profile when
                // rows are added, removed or reordered.
                items(uiState.profiles, key = { it.id }) { profile -> ProfileRow(profile, viewModel, onEdit, deleting) }
            }
        }
    }
    // The name is remembered inside the if, so it is dropped when the dialog closes and a reopened
    // dialog starts empty.
    if (creating.value) {
        val name = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { creating.value = false },
            title = ListTexts.`lambda$758910025`,
            text = {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = ListTexts.`lambda$494262535`,
                    supportingText = createError?.let { { Text(stringResource(it)) } },
                    isError = createError != null,
                    singleLine = true,
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.create(name.value) { id ->
                        creating.value = false
                        // The callback runs only when the name was accepted: the dialog closes and
                        // the editor opens on the new profile's id. A refused name leaves the
                        // dialog open, showing the string resource held in createError.
                        onEdit(id)
                    }
                }) { Text(stringResource(R.string.profile_create)) }
            },
            dismissButton = { TextButton(onClick = { creating.value = false }) { Text(stringResource(R.string.delete_neg)) } },
        )
    }
    // Confirm deletes the pending profile and clears the state; dismiss only clears it.
    deleting.value?.let { profile ->
        AlertDialog(
            onDismissRequest = { deleting.value = null },
            title = ListTexts.`_lambda$_502206687`,
            text = { Text(stringResource(R.string.profile_delete_dialog_message, profile.name)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.delete(profile)
                    deleting.value = null
                }) { Text(stringResource(R.string.profile_list_delete)) }
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }) { Text(stringResource(R.string.delete_neg)) } },
        )
    }
}

/**
 * Each row owns its menu's open state. Delete only hands the profile to the screen's deleting
 * state, so the screen's dialog does the confirming; edit is reachable from both the card and the
 * menu.
 */
private fun ProfileRow(profile: Profile, viewModel: ProfileListViewModel, onEdit: (Long) -> Unit, deleting: MutableState<Profile?>) {
    val menu = remember { mutableStateOf(false) }
    // The test tags carry the id, e.g. a profile with id 7 gives "profile_7" and "profile_7_menu".
    Card(onClick = { onEdit(profile.id) }, modifier = Modifier.fillMaxWidth().testTag("profile_${profile.id}")) {
        Row(modifier = Modifier.padding(16.dp)) {
            Text(profile.name, modifier = Modifier.weight(1f))
            Box {
                IconButton(onClick = { menu.value = true }, modifier = Modifier.testTag("profile_${profile.id}_menu"), content = ListTexts.`_lambda$_951464680`)
                // Every menu action closes the menu before acting.
                DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                    DropdownMenuItem(
                        text = ListTexts.`_lambda$_1308097400`,
                        leadingIcon = ListTexts.`_lambda$_221137850`,
                        onClick = { menu.value = false; onEdit(profile.id) },
                    )
                    // Duplicating starts at once, with no confirmation; the new row appears
                    // through the observed profile list.
                    DropdownMenuItem(
                        text = ListTexts.`lambda$766164175`,
                        leadingIcon = ListTexts.`_lambda$_1954384788`,
                        onClick = { menu.value = false; viewModel.duplicate(profile) },
                    )
                    DropdownMenuItem(
                        text = ListTexts.`lambda$964017976`,
                        leadingIcon = ListTexts.`_lambda$_2143419499`,
                        onClick = { menu.value = false; deleting.value = profile },
                    )
                }
            }
        }
    }
}

/**
 * The values each dropdown offers, stored as these strings; the editor's defaults "del", "UTF-8",
 * "xterm-256color" and "off" are among them.
 */
private val DEL_KEYS = listOf("del", "backspace")
private val ENCODINGS = listOf("UTF-8", "ISO-8859-1", "US-ASCII", "windows-1252")
private val EMULATIONS = listOf("xterm-256color", "xterm", "vt100", "screen")
private val INLINE_IMAGES = listOf("off", "on")

/** Edits a profile (or a new one without [ProfileEditorViewModel]'s id); a save that goes through goes back. */
fun ProfileEditorScreen(viewModel: ProfileEditorViewModel, onNavigateBack: () -> Unit, onNavigateToColors: () -> Unit) {
    // Collected so that field edits and the flags set by a refused save recompose the form.
    val uiState = viewModel.uiState.collectAsState().value
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.profile_editor_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.button_navigate_up))
                    }
                },
                actions = {
                    IconButton(onClick = onNavigateToColors, content = EditorTexts.`lambda$1830938349`)
                    TextButton(onClick = { viewModel.save(onNavigateBack) }) { Text(stringResource(R.string.hosteditor_save)) }
                },
            )
        },
    ) {
        Column {
            // nameError is a string resource id; null means no error, so both the hint and isError
            // come from it.
            OutlinedTextField(
                value = uiState.name,
                onValueChange = { value -> viewModel.update { copy(name = value) } },
                label = EditorTexts.`_lambda$_689499899`,
                supportingText = uiState.nameError?.let { { Text(stringResource(it)) } },
                isError = uiState.nameError != null,
                singleLine = true,
            )
            Text(stringResource(R.string.profile_editor_icon_color))
            // Shown when iconColor matches no option's hexValue, including when it is null.
            val none = stringResource(R.string.hosteditor_label_none)
            // The selector shows the name of the option whose hexValue equals iconColor; a pick
            // stores that option's hex string.
            HostEditorScreenKt.ColorSelector(
                HOST_COLOR_OPTIONS.firstOrNull { it.hexValue == uiState.iconColor }?.name ?: none,
                { hex: String -> viewModel.update { copy(iconColor = hex) } },
                Modifier.testTag("iconcolor"),
                currentComposer,
                0,
            )
            // The clear button appears only while a color is set and sets it back to null.
            if (uiState.iconColor != null) {
                TextButton(onClick = { viewModel.update { copy(iconColor = null) } }, content = EditorTexts.`lambda$1903720208`)
            }
            // The stored schemes; a profile without one (-1) or with a deleted one uses the first, Default.
            val schemes = remember { ColorSchemeRepository.get(LocalContext.current).observeAll() }.collectAsState(emptyList()).value
            // With no stored schemes the shown name is empty. A pick is mapped back to an id by
            // name, so with two schemes of the same name the first one's id is stored.
            StringDropdown("colorscheme", R.string.profile_editor_color_scheme, schemes.map { it.name },
                (schemes.firstOrNull { it.id == uiState.colorSchemeId } ?: schemes.firstOrNull())?.name.orEmpty()) { name ->
                viewModel.update { copy(colorSchemeId = schemes.first { it.name == name }.id) }
            }
            // A switch bound to boldAsBright; toggling stores the new value.
            HostEditorScreenKt.SwitchPreference(
                stringResource(R.string.profile_editor_bold_as_bright),
                uiState.boldAsBright,
                { on -> viewModel.update { copy(boldAsBright = on) } },
                Modifier,
                null,
                currentComposer,
                0,
                0,
            )
            OutlinedTextField(
                value = uiState.fontFamily,
                onValueChange = { value -> viewModel.update { copy(fontFamily = value) } },
                label = { Text(stringResource(R.string.profile_editor_font_family)) },
                singleLine = true,
            )
            // The size is kept as typed and checked only on save, where it must be a positive
            // integer.
            OutlinedTextField(
                value = uiState.fontSize,
                onValueChange = { value -> viewModel.update { copy(fontSize = value) } },
                label = { Text(stringResource(R.string.profile_editor_font_size)) },
                supportingText = if (uiState.fontSizeError) ({ Text(stringResource(R.string.profile_number_invalid)) }) else null,
                isError = uiState.fontSizeError,
                singleLine = true,
            )
            // Each dropdown stores the picked string as is.
            StringDropdown("delkey", R.string.profile_editor_del_key, DEL_KEYS, uiState.delKey) { viewModel.update { copy(delKey = it) } }
            StringDropdown("encoding", R.string.profile_editor_encoding, ENCODINGS, uiState.encoding) { viewModel.update { copy(encoding = it) } }
            StringDropdown("emulation", R.string.profile_editor_emulation, EMULATIONS, uiState.emulation) { viewModel.update { copy(emulation = it) } }
            StringDropdown("inlineimages", R.string.profile_editor_inline_images, INLINE_IMAGES, uiState.inlineImages) {
                viewModel.update { copy(inlineImages = it) }
            }
            // One flag covers both forced-size fields, so both are marked when either is bad.
            val forceSizeError = if (uiState.forceSizeError) ({ Text(stringResource(R.string.profile_number_invalid)) }) else null
            OutlinedTextField(
                value = uiState.forceSizeRows,
                onValueChange = { value -> viewModel.update { copy(forceSizeRows = value) } },
                label = EditorTexts.`_lambda$_1621994703`,
                supportingText = forceSizeError,
                isError = uiState.forceSizeError,
                singleLine = true,
            )
            OutlinedTextField(
                value = uiState.forceSizeColumns,
                onValueChange = { value -> viewModel.update { copy(forceSizeColumns = value) } },
                label = EditorTexts.`_lambda$_851061432`,
                supportingText = forceSizeError,
                isError = uiState.forceSizeError,
                singleLine = true,
            )
        }
    }
}

/** A heading and a dropdown, tagged [tag], of [options] showing [selected]. */
private fun StringDropdown(tag: String, heading: Int, options: List<String>, selected: String, onSelect: (String) -> Unit) {
    // The heading sits above the dropdown; each call site gets its own remembered open state.
    Text(stringResource(heading))
    val expanded = remember { mutableStateOf(false) }
    // DropdownFieldContent receives the selected text, the open state, the options and onSelect to
    // build the field and its items.
    ExposedDropdownMenuBox(expanded.value, { expanded.value = it }, Modifier.testTag(tag), DropdownFieldContent(selected, expanded, onSelect, options))
}
