/*
 * Re-runs HelpScreen with the same four navigation actions and modifier, taking a Composer as the
 * first argument and ignoring the second.
 */
package org.talrelix.ui.screens.help

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class HelpScreenRecomposeLambda(
  val navigateToTerminal: Function0<Unit>,
  val navigateToCommunityWiki: Function0<Unit>,
  val navigateToLocalGuide: Function0<Unit>,
  val navigateToExternalKeyboardUrl: Function0<Unit>,
  val modifier: Modifier,
  changed: Int,
) : Function2<Any?, Any?, Any> {
  /**
   * Keeps only the low 16 bits of the incoming flags.
   */
  val changed: Short = changed.toShort()

  override operator fun invoke(p1: Any?, p2: Any?): Any {
    val composer = p1 as Composer
    // Sets bit 1 on the stored flags and passes them through updateChangedFlags before calling
    // HelpScreen again.
    HelpScreen(
      navigateToTerminal,
      navigateToCommunityWiki,
      navigateToLocalGuide,
      navigateToExternalKeyboardUrl,
      modifier,
      composer,
      Updater.updateChangedFlags(changed.toInt() or 1),
    )
    return Unit
  }
}
