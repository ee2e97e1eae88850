// Stand-in for androidx.emoji2's EmojiCompat: the platform's emoji font needs no download, so loading has succeeded.
package androidx.emoji2.text

class EmojiCompat private constructor() {
    val loadState = LOAD_STATE_SUCCEEDED

    fun registerInitCallback(callback: InitCallback) = callback.onInitialized()

    abstract class InitCallback {
        abstract fun onInitialized()
    }

    companion object {
        const val LOAD_STATE_SUCCEEDED = 1
        private val instance = EmojiCompat()

        @JvmStatic
        fun get() = instance
    }
}
