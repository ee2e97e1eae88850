/*
 * Serves as a recomposable body for the host list screen, where each shared field's meaning
 * depends on kind and invoke casts it back to the type the matching secondary constructor stored.
 * The kind 0 path builds a HostListTopBarActions from the top-bar state and callbacks and hands it
 * to TopAppBar as its actions. The other path calls HostListScreen again with the stored
 * navigation callbacks, modifier, shortcut handler and view model. Instances must come only from
 * the two secondary constructors, because the private one accepts any mix of slot types and a
 * wrong mix fails only when invoke casts.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.material3.AppBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier

/**
 * Kind 0 draws the top app bar of the host list, kind 1 recomposes the whole screen.
 */
@Suppress("LongParameterList", "UNCHECKED_CAST")
class HostListScreenContent private constructor(
    val kind: Byte,
    val makingShortcut: Boolean,
    val menuExpandedOrOnConsole: Any?,
    val onPubkeys: () -> Unit,
    val onProfiles: () -> Unit,
    val onColors: () -> Unit,
    val onSettings: () -> Unit,
    val onKnownHostsOrOnNavigate: Function<*>,
    val onHelpOrModifier: Any?,
    val onDisconnectAllOrOnShortcut: Function<*>,
    val uiStateOrViewModel: Any?,
    val showDisconnectAllOrOnEditor: Any?
) : Function2<Composer, Int, Unit> {

    // The changed flags are not kept; recomposition always passes 1.
    constructor(
        onNavigateToConsole: Function1<*, *>,
        onNavigateToEditor: Function1<*, *>,
        onNavigateToPubkeys: () -> Unit,
        onNavigateToProfiles: () -> Unit,
        onNavigate: Function1<*, *>,
        onNavigateToColors: () -> Unit,
        onNavigateToSettings: () -> Unit,
        modifier: Modifier,
        makingShortcut: Boolean,
        onShortcutSelected: Function3<*, *, *, *>,
        viewModel: HostListViewModel,
        @Suppress("UNUSED_PARAMETER") changed: Int
    ) : this(
        1,
        makingShortcut,
        onNavigateToConsole,
        onNavigateToPubkeys,
        onNavigateToProfiles,
        onNavigateToColors,
        onNavigateToSettings,
        onNavigate,
        modifier,
        onShortcutSelected,
        viewModel,
        onNavigateToEditor
    )

    /**
     * This builds kind 0. The top-bar state and lambdas share their slots with the screen's
     * parameters, so invoke casts them back according to kind.
     */
    constructor(
        makingShortcut: Boolean,
        menuExpanded: MutableState<*>,
        onPubkeys: () -> Unit,
        onProfiles: () -> Unit,
        onColors: () -> Unit,
        onSettings: () -> Unit,
        onKnownHosts: () -> Unit,
        onHelp: () -> Unit,
        onDisconnectAll: () -> Unit,
        uiState: HostListUiState,
        showDisconnectAll: MutableState<*>
    ) : this(
        0,
        makingShortcut,
        menuExpanded,
        onPubkeys,
        onProfiles,
        onColors,
        onSettings,
        onKnownHosts,
        onHelp,
        onDisconnectAll,
        uiState,
        showDisconnectAll
    )

    /**
     * kind is a Byte masked with 0xFF to 0..255, so only 0 draws the top bar; 1 and every other
     * value, negative bytes included, take the screen path.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Each cast must match the constructor that set kind, otherwise it throws
        // ClassCastException. For kind 1, showDisconnectAllOrOnEditor holds onNavigateToEditor,
        // which is passed second.
        when (kind.toInt() and 0xFF) {
            0 -> {
                // The body runs unless the low two bits of changed equal 2. When it is skipped,
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title is shared content from ComposableSingletons$HostListScreenKt.
                    // rememberComposableLambda keeps one lambda per key in the composition and
                    // swaps in the newly built HostListTopBarActions on each pass. TopAppBar
                    // therefore gets a stable actions argument, while the actions still see the
                    // latest menu state, callbacks and uiState.
                    AppBarKt.TopAppBar_gNPyAyM(
                        `ComposableSingletons$HostListScreenKt`.`_lambda$_549597945`,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1431492860,
                            HostListTopBarActions(
                                makingShortcut,
                                menuExpandedOrOnConsole as MutableState<*>,
                                onPubkeys,
                                onProfiles,
                                onColors,
                                onSettings,
                                onKnownHostsOrOnNavigate as () -> Unit,
                                onHelpOrModifier as () -> Unit,
                                onDisconnectAllOrOnShortcut as () -> Unit,
                                uiStateOrViewModel as HostListUiState,
                                showDisconnectAllOrOnEditor as MutableState<*>
                            ),
                            composer
                        ),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3078,
                        502
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> HostListScreen(
                menuExpandedOrOnConsole as (Any?) -> Unit,
                showDisconnectAllOrOnEditor as (Any?) -> Unit,
                onPubkeys,
                onProfiles,
                onKnownHostsOrOnNavigate as (Any?) -> Unit,
                onColors,
                onSettings,
                onHelpOrModifier as Modifier,
                makingShortcut,
                onDisconnectAllOrOnShortcut as (Any?, Any?, Any?) -> Unit,
                uiStateOrViewModel as HostListViewModel,
                composer,
                Updater.updateChangedFlags(0x1)
            )
        }
    }
}
