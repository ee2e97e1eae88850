/*
 * Supplies composable content for two-argument Compose slots, where kind selects both the target's
 * type and what is drawn. Kind 0 shows a copy icon, and kind 1 remembers a FocusRequester,
 * launches an effect and passes the requester to inner content. Kind 2 hosts snackbars, kind 3
 * shows the font download progress dialog, kind 4 shows a ColorOption name and any other kind
 * shows an IconStyle name. Every kind except 3 skips drawing when shouldExecute declines.
 */
package org.talrelix.ui.components

import androidx.biometric.ErrorUtils
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.RectKt
import org.talrelix.R
import org.talrelix.ui.common.ColorOption
import org.talrelix.ui.theme.TerminalColors
import org.talrelix.util.IconStyle

/* synthetic */ class InlinePromptKtExternalSyntheticLambda9 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the cast applied to target: 0 TerminalColors, 1 ComposableLambdaImpl, 2
     * SnackbarHostState, 3 Modifier, 4 ColorOption, any other IconStyle.
     */
    val kind: Byte
    val target: Any

    /**
     * This constructor always sets kind 3, so the Modifier always reaches the progress dialog.
     */
    constructor(modifier: Modifier, changed: Int) {
        kind = 3
        target = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val colors = target as TerminalColors
                val composer = o as Composer
                val changedFlags = o1 as Int
                // shouldRun is false only when the low two bits equal 2. For example, flags 2 or 6
                // give false, while 0, 1 and 3 give true.
                val shouldRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    IconKt.Icon_ww6aTOc_2(ErrorUtils.getContentCopy(),
                        RectKt.stringResource(composer, R.string.fingerprint_copy_description), null,
                        colors.overlayTextSecondary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val content = target as ComposableLambdaImpl
                val composer = o as Composer
                val changedFlags = o1 as Int
                val shouldRun = (changedFlags and 3) != 2
                // Kind 1 requires the composer to be a GapComposer, otherwise this cast throws
                // ClassCastException.
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(changedFlags and 1, shouldRun)) {
                    // Remembered slots are read in a fixed order, the requester first and the
                    // effect second. That order must match on every run, or each read returns the
                    // other's value.
                    var remembered = composer1.rememberedValue()
                    val empty: NeverEqualPolicy = Composer.Companion.Empty
                    // Empty marks a slot that has not yet been written. The FocusRequester is
                    // therefore created once and the same instance is returned on later runs.
                    if (remembered === empty) {
                        remembered = FocusRequester()
                        composer1.updateRememberedValue(remembered)
                    }
                    val requester = remembered as FocusRequester
                    var effect = composer1.rememberedValue()
                    if (effect === empty) {
                        effect = `FocusableAlertDialogKt$FocusableAlertDialog$1$1$1`(requester, null)
                        composer1.updateRememberedValue(effect)
                    }
                    // Keyed on Unit, the effect launches when this content enters composition and
                    // is not restarted on recomposition.
                    Updater.LaunchedEffect(composer1, Unit, effect as Function2<Any?, Any?, Any?>)
                    // The content receives the same requester that the effect was built with.
                    content.invoke(requester, composer1, 6)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val state = target as SnackbarHostState
                val composer = o as Composer
                val changedFlags = o1 as Int
                val shouldRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(1 and changedFlags, shouldRun)) {
                    CardKt.SnackbarHost(state, null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val modifier = target as Modifier
                val composer = o as Composer
                o1 as Int
                // Kind 3 has no skip check of its own. It passes updateChangedFlags(1) rather than
                // the received flags.
                FontDownloadProgressDialogKt.FontDownloadProgressDialog(modifier, composer,
                    Updater.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val option = target as ColorOption
                val composer = o as Composer
                val changedFlags = o1 as Int
                val shouldRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    TextKt.Text_Nvy7gAk(option.localizedName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val style = target as IconStyle
                val composer = o as Composer
                val changedFlags = o1 as Int
                val shouldRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // The display name is resolved through the composer, so it is looked up during
                    // composition.
                    TextKt.Text_Nvy7gAk(ShortcutCustomizationDialogKt.getIconStyleDisplayName(style, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * target must have the type that its kind expects, as listed on kind. Otherwise invoke throws
     * ClassCastException.
     */
    constructor(target: Any, kind: Byte) {
        this.kind = kind
        this.target = target
    }
}
