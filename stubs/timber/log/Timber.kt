// Stand-in for Timber: log lines go to android.util.Log under the tag "Timber".
package timber.log

import android.util.Log

object Timber {
    @JvmStatic
    fun w(t: Throwable?, message: String, vararg args: Any?) {
        Log.w("Timber", message.format(*args), t)
    }

    @JvmStatic
    fun e(t: Throwable?, message: String, vararg args: Any?) {
        Log.e("Timber", message.format(*args), t)
    }
}
