/*
 * Runs one of two jobs chosen by classId, casting the six untyped constructor arguments to the
 * types that job needs. With classId 0 it stores the chosen scheme id in a long state and starts
 * exporting that scheme in a coroutine. With any other classId it fills a LazyListScope with one
 * SchemeListItem per scheme. The argument order must therefore match the branch that classId
 * selects.
 */
package org.talrelix.ui.screens.colors

import android.content.Context
import android.content.res.Resources
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ParcelableSnapshotMutableLongState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.talrelix.data.ColorSchemeRepository
import org.talrelix.data.entity.ColorScheme

@Suppress("KotlinLambdaName", "UNCHECKED_CAST")
class ColorsScreenContentLambda(
	private val arg0: Any?,
	private val arg1: Any?,
	private val arg2: Any?,
	private val arg3: Any?,
	private val arg4: Any?,
	private val arg5: Any?,
	private val classId: Byte
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		// Only 0 selects export; every other byte value falls through to the list-building branch.
		when (classId) {
			0.toByte() -> {
				val scope = arg0 as CoroutineScope
				val state = arg1 as ParcelableSnapshotMutableLongState
				val repository = arg2 as ColorSchemeRepository
				val exportLauncher = arg3 as ManagedActivityResultLauncher<String, Uri?>
				val context = arg4 as Context
				val resources = arg5 as Resources
				val schemeId = p1 as Long
				// The id is written synchronously, before the coroutine is launched, so the state
				// already holds it when exportScheme starts.
				state.longValue = schemeId
				scope.launch {
					exportScheme(
						repository,
						exportLauncher,
						context,
						resources,
						schemeId
					)
				}
			}

			else -> {
				val state = arg0 as SchemeManagerUiState
				val onEditScheme = arg1 as (ColorScheme) -> Unit
				val onDuplicateScheme = arg2 as (ColorScheme) -> Unit
				val onDeleteScheme = arg3 as (ColorScheme) -> Unit
				val onCreateScheme = arg4 as () -> Unit
				val onImportScheme = arg5 as () -> Unit
				val content = p1 as LazyListScope
				// Items are addressed by index into state.schemes, so an empty list adds no rows.
				content.items(state.schemes.size) { index ->
					SchemeListItem(
						state.schemes[index],
						onEditScheme,
						onDuplicateScheme,
						onDeleteScheme,
						onCreateScheme,
						onImportScheme
					)
				}
			}
		}
	}
}
