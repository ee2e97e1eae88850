// Stand-in for androidx.navigation: routes with {arguments}, a back stack, a ViewModelStore per entry.
package androidx.navigation

import android.os.Bundle
import androidx.compose.runtime.SnapshotMutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NavBackStackEntry(val route: String, val arguments: Bundle) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
    /**
     * Starts empty here, whereas navigation fills an entry's SavedStateHandle with its arguments.
     */
    val savedStateHandle = SavedStateHandle()
}

class NavHostController {
    /** Route patterns such as "portforwards/{hostId}" or "hosteditor?hostId={hostId}". */
    internal val destinations = LinkedHashMap<String, Any>()
    internal val backStack = SnapshotMutableState<List<NavBackStackEntry>>(emptyList())

    fun navigate(route: String) {
        val entry = destinations.keys.firstNotNullOfOrNull { match(it, route) }
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found")
        backStack.value = backStack.value + entry
    }

    fun popBackStack(): Boolean {
        val stack = backStack.value
        if (stack.size <= 1) return false
        stack.last().viewModelStore.clear()
        backStack.value = stack.dropLast(1)
        return true
    }

    /** The entry for [route] if it fits [pattern]; query arguments may be left out. */
    internal fun match(pattern: String, route: String): NavBackStackEntry? {
        val args = Bundle()
        val (path, query) = pattern.split('?', limit = 2).let { it[0] to it.getOrNull(1) }
        val (routePath, routeQuery) = route.split('?', limit = 2).let { it[0] to it.getOrNull(1) }
        val parts = path.split('/')
        val routeParts = routePath.split('/')
        if (parts.size != routeParts.size) return null
        for ((p, r) in parts.zip(routeParts)) {
            // Each argument is stored as a decoded String, where navigation converts it by the
            // argument's declared NavType.
            if (p.startsWith("{")) args.putString(p.trim('{', '}'), Uri.decode(r)) else if (p != r) return null
        }
        val given = routeQuery?.split('&')?.associate { it.substringBefore('=') to it.substringAfter('=') }.orEmpty()
        query?.split('&')?.forEach { part ->
            val name = part.substringBefore('=')
            given[name]?.let { args.putString(part.substringAfter('=').trim('{', '}'), Uri.decode(it)) }
        }
        return NavBackStackEntry(route, args)
    }

    private object Uri {
        fun decode(s: String): String = android.net.Uri.decode(s)
    }
}
