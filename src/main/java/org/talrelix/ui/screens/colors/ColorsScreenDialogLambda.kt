/*
 * Two-argument callback whose job depends on classId. With 0 it renders the delete-scheme message,
 * formatted with the scheme name held in arg, and ignores both parameters. Otherwise it treats arg
 * as a PaletteEditorViewModel and sends index p1 and color p2 to updateColor.
 */
package org.talrelix.ui.screens.colors

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.invokeComposable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import org.talrelix.R

@Suppress("KotlinLambdaName", "UNCHECKED_CAST")
class ColorsScreenDialogLambda(
	private val arg: Any?,
	private val classId: Byte
) : Function2<Any?, Any?, Unit> {
	override fun invoke(
		p1: Any?,
		p2: Any?
	) {
		when (classId) {
			0.toByte() -> {
				val name = arg as String
				val content: @Composable () -> Unit = {
					Text(
						stringResource(R.string.dialog_message_delete_scheme, name)
					)
				}
				// Here the arguments are the composer and the change flags
				invokeComposable(content)
			}

			else -> {
				val viewModel = arg as PaletteEditorViewModel
				val index = p1 as Int
				val color = p2 as Int
				// The update runs in viewModelScope, so the launched work belongs to the view
				// model's lifetime rather than the caller's.
				viewModel.viewModelScope.launch {
					viewModel.updateColor(index, color)
				}
			}
		}
	}
}
