// Stand-in for Compose UI's platform locals.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("No context: compose under setContent") }

/** The alignment rule that compiled code hands to spaced arrangements: items start at 0. */
class `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`(
    val id: Byte
) : (Int, Any?) -> Int {
    override fun invoke(size: Int, layoutDirection: Any?): Int = 0
}

val LocalDensity = staticCompositionLocalOf { androidx.compose.ui.unit.Density(1f) }

val LocalLayoutDirection = staticCompositionLocalOf { androidx.compose.ui.unit.LayoutDirection.Ltr }
