// Stand-in for androidx.activity.compose: setContent starts a composition with the activity's locals.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.remember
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

/** The launcher that [rememberLauncherForActivityResult] keeps; O is its contract's result. */
abstract class ManagedActivityResultLauncher<I, O> : ActivityResultLauncher<I>()

/** Starts [contract]'s intent for a result and hands the parsed result to the latest [onResult]. */
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    val activity = LocalActivity.current!!
    val launcher = remember(activity) {
        object : ManagedActivityResultLauncher<I, O>() {
            var callback = onResult
            /**
             * This stub routes results through the activity's request codes and
             * startActivityForResult, whereas the library registers the contract with an
             * ActivityResultRegistry.
             */
            val code = activity.registerForResult { resultCode, data -> callback(contract.parseResult(resultCode, data)) }

            @Suppress("DEPRECATION")
            override fun launch(input: I) = activity.startActivityForResult(contract.createIntent(activity, input), code)
        }
    }
    launcher.callback = onResult
    return launcher
}
