/*
 * Draws the body of one color scheme row inside a column. The row shows the scheme name, an
 * optional localized description, a built-in or custom label, and an overflow button that opens a
 * dropdown of scheme actions. The menu's visibility is a remembered boolean local to this content:
 * the icon button sets it true, while the dropdown's dismiss request and the menu content's
 * dismiss callback both set it false. invoke ignores the composer and change flags it receives and
 * passes the column scope as the receiver of the stored content.
 */
package org.talrelix.ui.screens.colors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.invokeComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.talrelix.R
import org.talrelix.data.entity.ColorScheme
import org.talrelix.ui.common.getLocalizedColorSchemeDescription

@Suppress("KotlinLambdaName", "UNCHECKED_CAST")
class SchemeItemContent(
	private val scheme: ColorScheme,
	private val onEdit: () -> Unit,
	private val onDuplicate: () -> Unit,
	private val onDelete: () -> Unit
) : Function3<ColumnScope, Composer?, Int, Unit> {
	/**
	 * Created once per instance and captures the constructor's scheme and callbacks, so every
	 * invocation draws the same scheme.
	 */
	private val content: @Composable ColumnScope.() -> Unit = {
		var showMenu by remember { mutableStateOf(false)

		}
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(16.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			// weight(1f) gives the text column the width left after the menu box, so long text
			// cannot push the button out of the row.
			Column(
				modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Text(
					text = scheme.name,
					style = MaterialTheme.typography.titleMedium
				)
				val description = getLocalizedColorSchemeDescription(scheme)
				// An empty description skips the line entirely instead of leaving a blank Text
				// taking space.
				if (description.isNotEmpty()) {
					Text(
						text = description,
						style = MaterialTheme.typography.bodySmall,
						color = MaterialTheme.colorScheme.onSurfaceVariant
					)
				}
				// Built-in schemes get the built-in label in the primary color; every other scheme
				// gets the custom label in the secondary color.
				Text(
					text = if (scheme.isBuiltIn) {
						stringResource(R.string.label_built_in_scheme)
					} else {
						stringResource(R.string.label_custom_scheme)
					},
					style = MaterialTheme.typography.labelSmall,
					color = if (scheme.isBuiltIn) {
						MaterialTheme.colorScheme.primary
					} else {
						MaterialTheme.colorScheme.secondary
					}
				)
			}

			Box(
				contentAlignment = Alignment.TopStart
			) {
				IconButton(onClick = { showMenu = true }) {
					Icon(
						imageVector = Icons.Default.MoreVert,
						contentDescription = "Menu"
					)
				}

				// The menu is anchored to the enclosing Box and shows only while showMenu is true.
				DropdownMenu(
					expanded = showMenu,
					onDismissRequest = { showMenu = false }
				) {
					// The same close action is handed to the menu content, so it can hide the menu
					// without owning the state.
					SchemeMenuContent(
						onEdit = onEdit,
						onDuplicate = onDuplicate,
						scheme = scheme,
						onDelete = onDelete,
						onDismissRequest = { showMenu = false }
					)
				}
			}
		}
	}

	// A composable lambda with a receiver is compiled to a function of the receiver, the composer and the change flags
	override fun invoke(
		scope: ColumnScope,
		composer: Composer?,
		changed: Int
	) {
		invokeComposable(content, scope)
	}
}
