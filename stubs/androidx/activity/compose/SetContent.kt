// Stand-in for androidx.activity.compose: setContent starts a composition with the activity's locals.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    composition?.dispose()
    composition = GapComposer.start {
        CompositionLocalProvider(
            LocalContext provides this,
            LocalViewModelStoreOwner provides this,
            LocalActivity provides this,
            content = content,
        )
    }
}

val LocalActivity = androidx.compose.runtime.staticCompositionLocalOf<ComponentActivity?> { null }
