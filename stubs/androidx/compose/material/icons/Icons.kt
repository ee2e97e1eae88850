// Stand-in for the Material icons: each icon is an ImageVector named as the icon.
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default = Filled

    object AutoMirrored {
        object Filled
    }
}
