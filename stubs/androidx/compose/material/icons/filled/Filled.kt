// Stand-in for the filled Material icons that the app shows.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each read builds a new vector named without the "Filled." prefix that Compose's icon names
 * carry; Compose builds each icon once and reuses it.
 */
val Icons.Filled.Add get() = ImageVector("Add")
val Icons.Filled.ContentCopy get() = ImageVector("ContentCopy")
val Icons.Filled.Delete get() = ImageVector("Delete")
val Icons.Filled.Edit get() = ImageVector("Edit")
val Icons.Filled.Key get() = ImageVector("Key")
val Icons.Filled.LinkOff get() = ImageVector("LinkOff")
val Icons.Filled.MoreVert get() = ImageVector("MoreVert")
val Icons.Filled.SwapHoriz get() = ImageVector("SwapHoriz")
val Icons.Filled.Palette get() = ImageVector("Palette")
val Icons.Filled.ContentPaste get() = ImageVector("ContentPaste")
val Icons.Filled.FileDownload get() = ImageVector("FileDownload")
val Icons.Filled.Lock get() = ImageVector("Lock")
val Icons.Filled.FileOpen get() = ImageVector("FileOpen")
val Icons.Filled.TouchApp get() = ImageVector("TouchApp")
val Icons.Filled.AspectRatio get() = ImageVector("AspectRatio")
val Icons.Filled.Check get() = ImageVector("Check")
val Icons.Filled.Keyboard get() = ImageVector("Keyboard")
val Icons.Filled.Link get() = ImageVector("Link")
val Icons.Filled.FileUpload get() = ImageVector("FileUpload")
val Icons.Filled.Email get() = ImageVector("Email")
val Icons.Filled.KeyboardArrowUp get() = ImageVector("KeyboardArrowUp")
val Icons.Filled.KeyboardArrowDown get() = ImageVector("KeyboardArrowDown")
