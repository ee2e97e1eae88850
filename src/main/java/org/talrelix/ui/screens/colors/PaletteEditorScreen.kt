package org.talrelix.ui.screens.colors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.talrelix.R
import org.talrelix.data.ColorSchemeRepository
import org.talrelix.data.entity.ColorScheme

/** The palette editor's state: the scheme's [palette] (ARGB) and default colours' indexes, and the hex being typed. An empty palette: loading. */
data class PaletteEditorUiState(
    val foregroundColorIndex: Int = 7,
    val backgroundColorIndex: Int = 0,
    val palette: List<Int> = emptyList(),
    val isBuiltIn: Boolean = true,
    val name: String = "",
    val hex: String = "",
    val hexError: Boolean = false,
)

/** Edits a scheme's palette and default colours in memory; [save] stores them. A built-in scheme is shown read-only. */
class PaletteEditorViewModel(val repository: ColorSchemeRepository, val schemeId: Long) : ViewModel() {
    private val _uiState = MutableStateFlow(PaletteEditorUiState())
    val uiState: StateFlow<PaletteEditorUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val s = repository.getById(schemeId) ?: return@launch
            _uiState.value = PaletteEditorUiState(s.foregroundColorIndex, s.backgroundColorIndex, s.palette, s.isBuiltIn, s.name)
        }
    }

    fun update(change: PaletteEditorUiState.() -> PaletteEditorUiState) = _uiState.update(change)

    /** Palette entry [index] becomes [color] (ARGB). */
    fun updateColor(index: Int, color: Int) = update { copy(palette = palette.toMutableList().apply { set(index, color) }, hexError = false) }

    /** Stores [state]'s palette and default colours in the scheme, then calls [onSaved]. */
    fun save(state: PaletteEditorUiState, onSaved: () -> Unit) {
        viewModelScope.launch {
            val scheme = repository.getById(schemeId) ?: return@launch
            repository.update(scheme.copy(palette = state.palette, foregroundColorIndex = state.foregroundColorIndex, backgroundColorIndex = state.backgroundColorIndex))
            onSaved()
        }
    }
}

/** The palette editor: hex entry, default colours, save, the palette; the top bar exports the scheme. A save goes back. */
@Suppress("UNCHECKED_CAST")
fun PaletteEditorScreen(viewModel: PaletteEditorViewModel, onNavigateBack: () -> Unit) {
    val uiState = viewModel.uiState.collectAsState().value
    val pickers = listOf(remember { mutableStateOf(false) }, remember { mutableStateOf(false) })
    val setColor = ColorsScreenDialogLambda(viewModel, 1) as (Int, Int) -> Unit
    val export = rememberSchemeExport(viewModel.repository, viewModel.viewModelScope)

    // The typed hex goes to palette [index]; a hex that does not parse, or an index outside the palette, is refused.
    fun applyHex(index: Int?) {
        val color = ColorScheme.parseColor(uiState.hex)
        if (color == null || index == null || index !in uiState.palette.indices) viewModel.update { copy(hexError = true) } else setColor(index, color)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.name) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.button_navigate_up)) }
                },
                actions = { IconButton(onClick = { export(viewModel.schemeId) }) { Icon(Icons.Filled.FileDownload, stringResource(R.string.button_export_one_scheme)) } },
            )
        },
    ) {
        if (uiState.palette.isEmpty()) {
            CircularProgressIndicator()
        } else {
            LazyColumn(
                content = PaletteEditorScreenLambda2(
                    pickers[0], pickers[1], { applyHex(uiState.foregroundColorIndex) }, { applyHex(uiState.backgroundColorIndex) },
                    { hex: String -> viewModel.update { copy(hex = hex, hexError = false) } }, { index: String -> applyHex(index.trim().toIntOrNull()) },
                    { state: PaletteEditorUiState -> viewModel.save(state, onNavigateBack) }, uiState,
                ) as LazyListScope.() -> Unit,
            )
        }
    }
    pickers.forEachIndexed { which, picker ->
        if (picker.value) {
            AlertDialog(
                onDismissRequest = { picker.value = false },
                title = { Text(stringResource(if (which == 0) R.string.colors_foreground else R.string.colors_background)) },
                text = {
                    Column {
                        uiState.palette.forEachIndexed { i, color ->
                            TextButton(onClick = {
                                picker.value = false
                                viewModel.update { if (which == 0) copy(foregroundColorIndex = i) else copy(backgroundColorIndex = i) }
                            }, Modifier.testTag("pick_$i")) { Text("$i  ${ColorScheme.formatColor(color)}") }
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { picker.value = false }) { Text(stringResource(R.string.delete_neg)) } },
            )
        }
    }
}

/** Opens a default colour's picker: kind 2 the foreground's, 3 the background's, each by setting its own flag. */
class ColorsScreenLambda2(private val showPicker: MutableState<*>, private val kind: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (showPicker as MutableState<Any?>).value = true
    }
}

/** The default foreground and background: each shows its palette index and colour, and a tap opens its picker; a built-in scheme's cannot be changed. */
@Suppress("UNUSED_PARAMETER")
fun ForegroundBackgroundSection(
    foregroundColorIndex: Int, backgroundColorIndex: Int, palette: List<Int>, isBuiltIn: Boolean,
    onForegroundClick: () -> Unit, onBackgroundClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
) {
    for ((label, index, onClick) in listOf(
        Triple(R.string.colors_foreground, foregroundColorIndex, onForegroundClick),
        Triple(R.string.colors_background, backgroundColorIndex, onBackgroundClick),
    )) {
        Row(modifier ?: Modifier) {
            Text(stringResource(label))
            val tag = if (label == R.string.colors_foreground) "foreground" else "background"
            TextButton(onClick, Modifier.testTag(tag), enabled = !isBuiltIn) { Text("$index  ${ColorScheme.formatColor(palette[index])}") }
        }
    }
}

/** The palette editor's first row: the hex and the palette index it goes to, applied there or to the default foreground or background colour. */
@Suppress("UNCHECKED_CAST")
class ColorsScreenLambda4(
    private val uiState: PaletteEditorUiState,
    private val onHexChange: Function1<*, *>,
    private val onApply: Function1<*, *>,
    private val onApplyForeground: Function0<*>,
    private val onApplyBackground: Function0<*>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val enabled = !uiState.isBuiltIn
        val index = remember { mutableStateOf("") }
        OutlinedTextField(
            value = uiState.hex,
            onValueChange = onHexChange as (String) -> Unit,
            enabled = enabled,
            label = { Text(stringResource(R.string.colors_hex)) },
            supportingText = if (uiState.hexError) ({ Text(stringResource(R.string.colors_hex_invalid)) }) else null,
            isError = uiState.hexError,
            singleLine = true,
        )
        OutlinedTextField(value = index.value, onValueChange = { index.value = it }, enabled = enabled, label = { Text(stringResource(R.string.colors_index)) }, singleLine = true)
        Row {
            TextButton(onClick = { (onApply as (String) -> Unit)(index.value) }, enabled = enabled) { Text(stringResource(R.string.colors_apply)) }
            TextButton(onClick = { onApplyForeground() }, enabled = enabled) { Text(stringResource(R.string.colors_apply_foreground)) }
            TextButton(onClick = { onApplyBackground() }, enabled = enabled) { Text(stringResource(R.string.colors_apply_background)) }
        }
    }
}

/** Kind 1, the one in use: the palette editor's save, which hands the state to [onSave]; a built-in scheme says it cannot be changed instead. */
@Suppress("UNCHECKED_CAST")
class PaletteEditorScreenLambda4(private val uiState: PaletteEditorUiState, private val onSave: Function1<*, *>, private val kind: Byte) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (uiState.isBuiltIn) {
            Text(stringResource(R.string.colors_read_only))
        } else {
            TextButton(onClick = { (onSave as (PaletteEditorUiState) -> Unit)(uiState) }) { Text(stringResource(R.string.hosteditor_save)) }
        }
    }
}

/** Kind 2, the one in use: the palette's rows, index and colour. */
class ColorsScreenLambda9(private val uiState: PaletteEditorUiState, private val kind: Byte) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        uiState.palette.forEachIndexed { i, color -> Text("$i  ${ColorScheme.formatColor(color)}", Modifier.testTag("palette_$i")) }
    }
}
