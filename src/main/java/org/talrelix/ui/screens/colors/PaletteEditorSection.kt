package org.talrelix.ui.screens.colors

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/** The palette editor's state: the scheme's [palette] (ARGB) and the indexes of its default colours. */
class PaletteEditorUiState(val foregroundColorIndex: Int, val backgroundColorIndex: Int, val palette: List<Int>, val isBuiltIn: Boolean)

/** Opens a colour picker: kind 2 the foreground's, 3 the background's, by setting its flag. */
class ColorsScreenLambda2(private val showPicker: MutableState<*>, private val kind: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (showPicker as MutableState<Any?>).value = true
    }
}

/** The default foreground and background colours; a built-in scheme's cannot be changed. */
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
            TextButton(onClick, enabled = !isBuiltIn) { Text("#%06X".format(palette[index] and 0xFFFFFF)) }
        }
    }
}
