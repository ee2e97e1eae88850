// Stand-in for the auto-mirrored Material icons that the app shows.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Filled.ArrowBack get() = ImageVector("ArrowBack")
