package org.talrelix.transport

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Runnables picked by [kind]: 10 shows the soft keyboard for the target View; the others do nothing. */
class `Local$$ExternalSyntheticLambda0`(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 10) {
            val view = target as View
            view.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, 0)
        }
    }
}
