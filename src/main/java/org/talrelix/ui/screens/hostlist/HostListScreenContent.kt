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
    val flag: Boolean,
    val first: Any?,
    val second: () -> Unit,
    val third: () -> Unit,
    val fourth: () -> Unit,
    val fifth: () -> Unit,
    val sixth: Function<*>,
    val modifier: Any?,
    val content: Function<*>,
    val model: Any?,
    val state2: Any?
) : Function2<Composer, Int, Unit> {

    // The changed flags are not kept; recomposition always passes 1.
    constructor(
        first: Function1<*, *>,
        last: Function1<*, *>,
        second: () -> Unit,
        third: () -> Unit,
        sixth: Function1<*, *>,
        fourth: () -> Unit,
        fifth: () -> Unit,
        modifier: Modifier,
        flag: Boolean,
        content: Function3<*, *, *, *>,
        model: HostListViewModel,
        @Suppress("UNUSED_PARAMETER") changed: Int
    ) : this(1, flag, first, second, third, fourth, fifth, sixth, modifier, content, model, last)

    /**
     * This builds kind 0. The top-bar state and lambdas are stored in slots named for the screen,
     * so invoke casts them back according to kind.
     */
    constructor(
        flag: Boolean,
        state: MutableState<*>,
        second: () -> Unit,
        third: () -> Unit,
        fourth: () -> Unit,
        fifth: () -> Unit,
        sixth: () -> Unit,
        seventh: () -> Unit,
        eighth: () -> Unit,
        uiState: HostListUiState,
        state2: MutableState<*>
    ) : this(0, flag, state, second, third, fourth, fifth, sixth, seventh, eighth, uiState, state2)

    override fun invoke(composer: Composer, p2: Int) {
        // Each cast must match the constructor that set kind, otherwise it throws
        // ClassCastException. For kind 1, state2 holds the constructor's last function, which is
        // passed second.
        when (kind.toInt() and 0xFF) {
            0 -> {
                // The body runs unless the low two bits of p2 equal 2. When it is skipped,
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    // The actions lambda is remembered under a fixed key, so the same instance
                    // survives recomposition at this position.
                    AppBarKt.TopAppBar_gNPyAyM(
                        `ComposableSingletons$HostListScreenKt`.`_lambda$_549597945`,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1431492860,
                            HostListTopBarActions(
                                flag,
                                first as MutableState<*>,
                                second,
                                third,
                                fourth,
                                fifth,
                                sixth as () -> Unit,
                                modifier as () -> Unit,
                                content as () -> Unit,
                                model as HostListUiState,
                                state2 as MutableState<*>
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
                first as (Any?) -> Unit,
                state2 as (Any?) -> Unit,
                second,
                third,
                sixth as (Any?) -> Unit,
                fourth,
                fifth,
                modifier as Modifier,
                flag,
                content as (Any?, Any?, Any?) -> Unit,
                model as HostListViewModel,
                composer,
                Updater.updateChangedFlags(0x1)
            )
        }
    }
}
