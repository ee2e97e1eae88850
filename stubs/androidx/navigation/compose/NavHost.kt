// Stand-in for navigation-compose: NavHost shows the back stack's top entry with its view models.
package androidx.navigation.compose

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavGraphBuilder internal constructor(internal val controller: NavHostController)

fun NavGraphBuilder.composable(route: String, content: @Composable (NavBackStackEntry) -> Unit) {
    controller.destinations[route] = content
}

/** The activity's controller: its back stack outlives a recreation. */
fun rememberNavController(): NavHostController {
    val activity = LocalActivity.current
    // Keeps the same controller object across a recreation, while navigation-compose's
    // rememberNavController saves the back stack and restores it into a new controller.
    return remember { activity?.retained?.getOrPut("navController") { NavHostController() } as NavHostController? ?: NavHostController() }
}

@Suppress("UNCHECKED_CAST")
fun NavHost(navController: NavHostController, startDestination: String, modifier: Modifier = Modifier, builder: NavGraphBuilder.() -> Unit) {
    navController.destinations.clear()
    NavGraphBuilder(navController).builder()
    if (navController.backStack.value.isEmpty()) navController.navigate(startDestination)
    val activity = LocalActivity.current
    DisposableEffect(navController, activity) {
        val callback = { navController.popBackStack() }
        activity?.onBackPressedDispatcher?.addCallback(callback)
        onDispose { activity?.onBackPressedDispatcher?.removeCallback(callback) }
    }
    val entry = navController.backStack.value.last()
    val pattern = navController.destinations.keys.first { navController.match(it, entry.route) != null }
    val content = navController.destinations.getValue(pattern) as (NavBackStackEntry) -> Unit
    // The content is swapped at once, while navigation-compose's NavHost animates the change.
    key(entry.route, navController.backStack.value.size) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides entry) { content(entry) }
    }
}
