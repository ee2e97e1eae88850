/*
 * Handles the destination Uri for exporting schemes. A non-null Uri launches exportSchemes in the
 * held scope with the repository, context, resources and long state. A null Uri does nothing and
 * starts no coroutine.
 */
package org.talrelix.ui.screens.colors

import android.content.Context
import android.content.res.Resources
import android.net.Uri

import androidx.compose.runtime.ParcelableSnapshotMutableLongState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.talrelix.data.ColorSchemeRepository

@Suppress("KotlinLambdaName")
class ExportSchemesLambda(
	private val scope: CoroutineScope,
	private val repository: ColorSchemeRepository,
	private val context: Context,
	private val resources: Resources,
	private val state: ParcelableSnapshotMutableLongState
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		(p1 as Uri?)?.let { uri ->
			scope.launch {
				exportSchemes(
					repository,
					context,
					uri,
					resources,
					state
				)
			}
		}
	}
}
