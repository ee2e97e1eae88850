// Stand-in for androidx.activity: an Activity that owns view models, a back dispatcher and its composition.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.GapComposer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    /** Back goes to the newest callback that is enabled; with none, the activity finishes. */
    val onBackPressedDispatcher = OnBackPressedDispatcher { finish() }

    /** The composition that setContent started. */
    var composition: GapComposer? = null

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    override fun onDestroy() {
        composition?.dispose()
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}

class OnBackPressedDispatcher(private val fallback: () -> Unit) {
    private val callbacks = ArrayList<() -> Boolean>()

    /** [callback] answers whether it handled the back press. */
    fun addCallback(callback: () -> Boolean) = callbacks.add(callback)

    fun removeCallback(callback: () -> Boolean) = callbacks.remove(callback)

    fun onBackPressed() {
        if (callbacks.asReversed().none { it() }) fallback()
    }
}
