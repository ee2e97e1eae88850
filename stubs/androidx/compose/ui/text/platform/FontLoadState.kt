// Stand-in for Compose UI text's emoji font load state: a fixed state and the callback that sets a mutable one.
package androidx.compose.ui.text.platform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat

class ImmutableBool(override val value: Boolean) : State<Boolean>

class `DefaultImpl$getFontLoadState$initCallback$1`(private val state: MutableState<Boolean>, impl: Any) :
    EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
