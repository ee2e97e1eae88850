/*
 * Wraps one SchemeItem call with fixed arguments into a composable callback. invoke ignores the
 * composer and change flags it receives and runs the stored content through invokeComposable. Each
 * call therefore renders the same scheme with the same click, edit, duplicate and delete handlers
 * and the same modifier.
 */
package org.talrelix.ui.screens.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.invokeComposable
import androidx.compose.ui.Modifier

import org.talrelix.data.entity.ColorScheme

@Suppress("KotlinLambdaName", "UNCHECKED_CAST")
class SchemeItemLambda(
	private val scheme: ColorScheme,
	private val onClick: () -> Unit,
	private val onEdit: () -> Unit,
	private val onDuplicate: () -> Unit,
	private val onDelete: () -> Unit,
	private val modifier: Modifier
) : Function2<Composer?, Int, Unit> {
	private val content: @Composable () -> Unit = {
		SchemeItem(
			scheme = scheme,
			onClick = onClick,
			onEdit = onEdit,
			onDuplicate = onDuplicate,
			onDelete = onDelete,
			modifier = modifier
		)
	}

	// A composable lambda is compiled to a function of the composer and the change flags
	override fun invoke(
		p1: Composer?,
		p2: Int
	) {
		invokeComposable(content)
	}
}
