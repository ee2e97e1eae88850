// Stand-in for Compose UI's semantics: properties set on a node; a content description becomes its label.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

/**
 * Of all semantics, only a content description is kept, as the node's label with its list joined
 * by commas. Compose keeps every property and honours mergeDescendants, which this stub ignores.
 */
class SemanticsPropertyKey<T>(val name: String)

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}

object SemanticsProperties {
    val ContentDescription = SemanticsPropertyKey<List<String>>("ContentDescription")
    val PaneTitle = SemanticsPropertyKey<String>("PaneTitle")
    val LiveRegion = SemanticsPropertyKey<LiveRegionMode>("LiveRegion")
    val Role = SemanticsPropertyKey<Role>("Role")
    val Error = SemanticsPropertyKey<String>("Error")
}

enum class LiveRegionMode { Polite, Assertive }

enum class Role { Button, Image }

private fun <T> unreadable(): T = throw UnsupportedOperationException("Semantics are written, not read")

var SemanticsPropertyReceiver.contentDescription: String
    get() = unreadable()
    set(value) = set(SemanticsProperties.ContentDescription, listOf(value))

var SemanticsPropertyReceiver.paneTitle: String
    get() = unreadable()
    set(value) = set(SemanticsProperties.PaneTitle, value)

var SemanticsPropertyReceiver.liveRegion: LiveRegionMode
    get() = unreadable()
    set(value) = set(SemanticsProperties.LiveRegion, value)

var SemanticsPropertyReceiver.role: Role
    get() = unreadable()
    set(value) = set(SemanticsProperties.Role, value)

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier = element { node ->
    object : SemanticsPropertyReceiver {
        override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
            if (key === SemanticsProperties.ContentDescription) node.label = (value as List<*>).joinToString()
        }
    }.properties()
}

/** The host through which compiled code sets semantics. */
object SemanticsPropertiesKt {
    @JvmStatic
    fun setLiveRegion_hR3wRGc(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = LiveRegionMode.entries[mode]
    }

    @JvmStatic
    fun setContentDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
