// Stand-in for Compose UI's text style.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontWeight

class TextStyle(val fontWeight: FontWeight? = null)
