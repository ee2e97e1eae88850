// Stand-in for Compose UI's resource lookups, through the app's real Android resources.
package androidx.compose.ui.res

import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.getString(id)

fun stringResource(id: Int, vararg formatArgs: Any?): String = LocalContext.current.getString(id, *formatArgs)
