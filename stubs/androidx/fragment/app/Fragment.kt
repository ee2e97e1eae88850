// Stand-in for androidx.fragment's host callbacks, FragmentManager and DialogFragment, and lifecycle's LifecycleOwner (lifecycle-common holds the real name).
package androidx.fragment.app

interface LifecycleOwner

class FragmentManager {
    var isStateSaved = false

    fun noteStateNotSaved() {
        isStateSaved = false
    }
}

open class FragmentActivity {
    class HostCallbacks {
        val mFragmentManager = FragmentManager()
    }
}

open class DialogFragment {
    var mShowsDialog = true
    var view: android.view.View? = null
    var mDialog: android.app.Dialog? = null
}
