// Stand-in for Compose UI's text overflow modes; nothing is drawn, so none cuts text.
package androidx.compose.ui.text.style

enum class TextOverflow { Clip, Ellipsis }
