// Stand-in for androidx.activity: an Activity that owns view models, a back dispatcher and its composition.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.GapComposer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), ViewModelStoreOwner {
    /** What outlives a recreation (a configuration change): the view models and the navigation. */
    @Suppress("UNCHECKED_CAST")
    val retained: MutableMap<String, Any> by lazy { lastNonConfigurationInstance as? MutableMap<String, Any> ?: HashMap() }

    override val viewModelStore by lazy { retained.getOrPut("viewModelStore") { ViewModelStore() } as ViewModelStore }

    @Deprecated("Deprecated in Android")
    override fun onRetainNonConfigurationInstance(): Any = retained

    /** Back goes to the newest callback that is enabled; with none, the activity finishes. */
    val onBackPressedDispatcher = OnBackPressedDispatcher { finish() }

    /** The composition that setContent started. */
    var composition: GapComposer? = null

    private val resultCallbacks = HashMap<Int, (Int, android.content.Intent?) -> Unit>()

    /** A request code whose result goes to [callback] (result code, data). */
    fun registerForResult(callback: (Int, android.content.Intent?) -> Unit): Int {
        val code = resultCallbacks.size + 1
        resultCallbacks[code] = callback
        return code
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        resultCallbacks[requestCode]?.invoke(resultCode, data)
    }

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
