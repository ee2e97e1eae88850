/*
 * Lays out the host editor as one column of fields driven entirely by the view model's state.
 * Every composition reads the current uiState, and each edit goes back through viewModel.update as
 * a copy of that state with one field changed. Local remembered states only record which dropdown
 * menus are open. Dropdowns either go through Dropdown or build their own ExposedDropdownMenuBox,
 * with a content builder that gets the open state and a selection callback. The top bar's save
 * hands onNavigateBack to viewModel.save.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.ui.common.HOST_COLOR_OPTIONS
import org.talrelix.ui.components.InlinePromptKtExternalSyntheticLambda18
import org.talrelix.util.HostConstants
import org.talrelix.ui.screens.hosteditor.`ComposableSingletons$HostEditorScreenKt` as Texts

/** The protocols a host can use, as (value, shown name). */
private val PROTOCOLS = listOf("ssh" to "SSH")

/**
 * The host editor. Its name is this object's, not a file facade's, because compiled callers reach
 * its composables as HostEditorScreenKt.X.
 */
object HostEditorScreenKt {
    /** Adds a host (no host id) or edits one; a save that goes through goes back. A saved host's automation opens [onAutomation]. */
    @Suppress("UNCHECKED_CAST")
    fun HostEditorScreen(viewModel: HostEditorViewModel, onNavigateBack: () -> Unit, onAutomation: (Long) -> Unit = {}) {
        // collectAsState makes the screen recompose whenever the view model publishes a new state.
        val uiState = viewModel.uiState.collectAsState().value
        Scaffold(
            topBar = {
                TopAppBar(
                    title = Texts.`lambda$315162858`,
                    navigationIcon = { IconButton(onClick = onNavigateBack, content = Texts.`_lambda$_1696470144`) },
                    actions = { TextButton(onClick = { viewModel.save(onNavigateBack) }, content = Texts.`lambda$1807730784`) },
                )
            },
        ) {
            // The Texts calls compose fixed pieces in place between the fields, so their position
            // in this column sets where they appear.
            Column {
                Texts.`_lambda$_1254923848`(currentComposer, 0)
                // The builder returns a composable, and the trailing () composes it here at once.
                HostEditorFieldContent(uiState.nicknameError, viewModel.nickname, 1)()
                val protocolExpanded = remember { mutableStateOf(false) }
                // A host that already has an id is locked: the protocol field gets this flag, and
                // an extra piece is composed under it.
                val locked = uiState.hostId != null
                // The shown name comes from PROTOCOLS, and an unknown value is shown raw: "ssh"
                // shows "SSH", "telnet" shows "telnet".
                Dropdown(protocolExpanded, "protocol", ReadOnlyDropdownField(
                    locked,
                    PROTOCOLS.firstOrNull { it.first == uiState.protocol }?.second ?: uiState.protocol,
                    protocolExpanded,
                    PROTOCOLS,
                    { value: String -> viewModel.update { copy(protocol = value) } },
                ))
                if (locked) Texts.`lambda$1237362011`(currentComposer, 0)
                OutlinedTextField(
                    value = uiState.username,
                    onValueChange = { value -> viewModel.update { copy(username = value) } },
                    label = Texts.`lambda$2085619589`,
                    singleLine = true,
                )
                // supportingText is null unless hostnameError is set, so the hint line only
                // appears with the error.
                OutlinedTextField(
                    value = uiState.hostname,
                    onValueChange = { value -> viewModel.update { copy(hostname = value) } },
                    label = Texts.`lambda$1307835964`,
                    supportingText = Texts.`_lambda$_1336064846`.takeIf { uiState.hostnameError },
                    isError = uiState.hostnameError,
                    singleLine = true,
                )
                // The port is kept as the typed String, and its validity comes in as portError.
                OutlinedTextField(
                    value = uiState.port,
                    onValueChange = { value -> viewModel.update { copy(port = value) } },
                    label = Texts.`lambda$879803007`,
                    supportingText = Texts.`lambda$142166057`.takeIf { uiState.portError },
                    isError = uiState.portError,
                    singleLine = true,
                )

                Texts.`lambda$534104167`(currentComposer, 0)
                Texts.`_lambda$_712606026`(currentComposer, 0)
                val keyExpanded = remember { mutableStateOf(false) }
                // The two fixed choices come first and then each pubkey in list order, so index 0
                // is the any choice and index 1 the never choice.
                val keyOptions = arrayListOf(
                    stringResource(R.string.list_pubkeyids_any) to HostConstants.PUBKEYID_ANY,
                    stringResource(R.string.list_pubkeyids_none) to HostConstants.PUBKEYID_NEVER,
                )
                uiState.pubkeys.forEach { keyOptions.add(it.nickname to it.id) }
                // A null selection is stored as PUBKEYID_ANY, never as null.
                Dropdown(keyExpanded, "pubkey", PubkeyDropdownField(
                    uiState.pubkeyId,
                    uiState.pubkeys,
                    keyExpanded,
                    keyOptions,
                    { id: Long? -> viewModel.update { copy(pubkeyId = id ?: HostConstants.PUBKEYID_ANY) } },
                ))
                Texts.`_lambda$_98276170`(currentComposer, 0)
                // This label stands in for the jump host, profile and colour whenever the state's
                // value matches no entry.
                val none = stringResource(R.string.hosteditor_label_none)
                val jumpExpanded = remember { mutableStateOf(false) }
                // The field is read only, and a jumpHostId that is null or not in hosts shows the
                // none label.
                ExposedDropdownMenuBox(jumpExpanded.value, { jumpExpanded.value = it }, Modifier.testTag("jump_host")) {
                    OutlinedTextField(
                        value = uiState.hosts.firstOrNull { it.id == uiState.jumpHostId }?.nickname ?: none,
                        onValueChange = {},
                        readOnly = true,
                        trailingIcon = HostEditorFieldContent(false, jumpExpanded, 0),
                    )
                    // Items come from the hosts list under tag 1, and the picked id is cast to
                    // Long? before it is stored.
                    DropdownMenu(
                        expanded = jumpExpanded.value,
                        onDismissRequest = { jumpExpanded.value = false },
                        content = HostEditorDropdownItems(uiState.hosts, { id -> viewModel.update { copy(jumpHostId = id as Long?) } }, jumpExpanded, 1),
                    )
                }

                Texts.`_lambda$_1021193677`(currentComposer, 0)
                Texts.`_lambda$_128992854`(currentComposer, 0)
                val profileExpanded = remember { mutableStateOf(false) }
                // Tag 1 here separates this use of DropdownFieldContent from the colour selector's
                // tag 0.
                Dropdown(profileExpanded, "profile", DropdownFieldContent(
                    uiState.profiles.firstOrNull { it.id == uiState.profileId }?.name ?: none,
                    profileExpanded,
                    uiState.profiles,
                    { id: Long? -> viewModel.update { copy(profileId = id) } },
                    1,
                ))
                Texts.`_lambda$_400151765`(currentComposer, 0)
                // The stored hex is turned back into its option name; a colour not in
                // HOST_COLOR_OPTIONS shows none.
                ColorSelector(
                    HOST_COLOR_OPTIONS.firstOrNull { it.hexValue == uiState.color }?.name ?: none,
                    { hex: String -> viewModel.update { copy(color = hex) } },
                    Modifier.testTag("color"),
                    currentComposer,
                    0,
                )

                Texts.`_lambda$_1959211289`(currentComposer, 0)
                SwitchPreference(
                    stringResource(R.string.hosteditor_compression),
                    uiState.compression,
                    { on -> viewModel.update { copy(compression = on) } },
                    Modifier,
                    stringResource(R.string.hosteditor_compression_summary),
                    currentComposer,
                    0,
                    0,
                )
                // Automation needs a saved host, so a new host (no id) gets no button.
                if (uiState.hostId != null) {
                    // The id handed back is cast to Long before onAutomation receives it.
                    val open = InlinePromptKtExternalSyntheticLambda18({ id -> onAutomation(id as Long) }, mutableStateOf(uiState), 3)
                    TextButton(onClick = open as () -> Unit) { Text(stringResource(R.string.automation_title)) }
                }
            }
        }
    }

    /** An exposed dropdown box, tagged [tag], whose field and menu are [content]. */
    private fun Dropdown(expanded: MutableState<Boolean>, tag: String, content: Any) {
        // Requests from the box to open or close write straight into expanded, which the next
        // composition reads back.
        ExposedDropdownMenuBox(expanded.value, { expanded.value = it }, Modifier.testTag(tag), content)
    }

    /** A switch row: tapping the row or the switch flips [checked]. */
    @JvmStatic
    fun SwitchPreference(
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier,
        summary: String?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Tapping the row or the switch reports the flipped value, and checked only changes once
        // the caller updates its state.
        Row(modifier = modifier.toggleable(value = checked, onValueChange = onCheckedChange)) {
            Column {
                Text(title)
                if (summary != null) Text(summary)
            }
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }

    /** The colour dropdown: its field shows [title], a picked colour goes to [onSelect] as "#RRGGBB". */
    @JvmStatic
    fun ColorSelector(title: String, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        // Each call site remembers its own open state, starting closed.
        val expanded = remember { mutableStateOf(false) }
        // Tag 0 selects the colour behaviour of DropdownFieldContent, with HOST_COLOR_OPTIONS as
        // its choices.
        ExposedDropdownMenuBox(expanded.value, { expanded.value = it }, modifier, DropdownFieldContent(title, expanded, HOST_COLOR_OPTIONS, onSelect, 0))
    }
}
