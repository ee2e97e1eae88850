/*
 * Takes a chosen Uri and, when it is not null, launches importSchemes in the held coroutine scope.
 * A null argument is ignored, and unlike export no state object is passed along.
 */
package org.talrelix.ui.screens.colors

import android.content.Context
import android.content.res.Resources
import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.talrelix.data.ColorSchemeRepository

@Suppress("KotlinLambdaName")
class ImportSchemesLambda(
	private val scope: CoroutineScope,
	private val repository: ColorSchemeRepository,
	private val context: Context,
	private val resources: Resources
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		(p1 as Uri?)?.let { uri ->
			scope.launch {
				importSchemes(
					repository,
					context,
					resources,
					uri
				)
			}
		}
	}
}
