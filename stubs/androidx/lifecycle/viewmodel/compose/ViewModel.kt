// Stand-in for lifecycle-viewmodel-compose: view models from the nearest ViewModelStoreOwner.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

val LocalViewModelStoreOwner = staticCompositionLocalOf<ViewModelStoreOwner> { error("No ViewModelStoreOwner") }

/** The owner's view model of class [VM], made by [initializer] the first time. */
inline fun <reified VM : ViewModel> viewModel(noinline initializer: () -> VM): VM =
    viewModel(VM::class, initializer)

fun <VM : ViewModel> viewModel(modelClass: KClass<VM>, initializer: () -> VM): VM {
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = initializer() as T
    }
    return ViewModelProvider.create(LocalViewModelStoreOwner.current.viewModelStore, factory)[modelClass]
}
