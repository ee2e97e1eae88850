// Stand-in for Compose UI's vector images: an icon is known by its name.
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String)
