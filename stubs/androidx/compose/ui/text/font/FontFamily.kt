// Stand-in for Compose UI's font families, under the names compiled code reads them by.
package androidx.compose.ui.text.font

class GenericFontFamily(val name: String)

object SystemFontFamily {
    @JvmField
    val Monospace = GenericFontFamily("monospace")
}
