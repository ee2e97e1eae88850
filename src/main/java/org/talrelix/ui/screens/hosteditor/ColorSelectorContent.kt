/*
 * Restartable content lambda that calls HostEditorScreenKt.ColorSelector again with the title,
 * onSelect and modifier captured at construction, so Compose can rerun that call on its own.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class ColorSelectorContent(
    val title: String,
    val onSelect: Function1<*, *>,
    val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed value passed to invoke is not forwarded; ColorSelector receives only the
        // flags built below.
        HostEditorScreenKt.ColorSelector(
            title,
            onSelect,
            modifier,
            composer,
            // recomposition always forces the first changed bit
            Updater.updateChangedFlags(1)
        )
    }

}
