// Stand-in for Compose UI's text styles.
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    companion object {
        val Bold = FontWeight(700)
    }
}
