/*
 * Lays out the host list body in a box that takes the incoming padding and then fills the
 * remaining space. It picks one of three contents from state: a centered spinner while isLoading
 * is true, a centered message with an add button when hosts is empty, or a LazyColumn of host
 * rows. The box and the column are emitted by hand as layout nodes: start a reusable node, create
 * it on first composition or reuse it later, push measure policy, composition locals, key hash and
 * modifier, then end it. The callbacks are only forwarded; onEdit also drives the add button, and
 * all of them feed the remembered HostListItems that fills the list.
 */
package org.talrelix.ui.screens.hostlist

import androidx.collection.`ObjectListKt$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`ExposedDropdownMenuKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.KeepScreenOnKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`
import androidx.compose.foundation.lazy.MathKt
import org.talrelix.R

/**
 * Holds the screen state, the shortcut flag and the per-host callbacks, and is invoked with the
 * padding, composer and change flags to draw the body; all fields are read-only and invoke writes
 * only through the composer.
 */
@Suppress("LongParameterList")
class HostListBodyContent(
    val state: HostListUiState,
    val onHostClick: (Any?) -> Unit,
    val makingShortcut: Boolean,
    val onDuplicate: (Any?) -> Unit,
    val onEdit: (Any?) -> Unit,
    val onPortForwards: (Any?) -> Unit,
    val onForgetHostKeys: (Any?) -> Unit,
    val onDisconnect: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
    val onShortcut: (Any?) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, p2: Composer, p3: Int) {
        // If neither bit of 6 is set, padding's change state is worked out here by asking the
        // composer: 4 is ORed in when it changed, 2 when it did not. Example: changedFlags 0 with
        // unchanged padding becomes 2.
        var changedFlags = p3
        val alignment = Alignment.Center
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if ((p2 as GapComposer).changed(padding)) 4 else 2
        }
        val composer = p2 as GapComposer
        // The body runs unless flags and 0x13 equal 18; with the value 2 from the example above, 2
        // and 0x13 is 2, so it runs. When skipped, skipToGroupEnd leaves the previous box and its
        // children in place.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            val boxModifier = OffsetKt.padding(Modifier, padding).then(SizeKt.FillWholeMaxSize)
            // Children default to the top-start corner; the spinner and the empty-state column
            // override this with their own center alignment.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalScope()
            val boxMaterialized = KeepScreenOnKt.materializeModifier(composer, boxModifier)
            // On first composition (inserting) a new LayoutNode is created; on later passes the
            // existing node is reused and the setters below push only values that differ from the
            // stored ones.
            composer.startReusableNode()
            val constructor = LayoutNode.Constructor
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set_impl(composer, boxLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            Updater.set_impl(composer, boxHash, setHash)
            Updater.reconcile_impl(composer)
            val setModifier = ComposeUiNode.SetModifier
            Updater.set_impl(composer, boxMaterialized, setModifier)
            // Loading is checked first, so a spinner replaces the list even when hosts already
            // holds entries.
            if (state.isLoading) {
                // Each branch opens a replace group under its own key, so switching between
                // spinner, empty state and list discards the old branch's slots instead of reusing
                // them for different content.
                composer.startReplaceGroup(-108078859)
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                    OffsetKt.align(Modifier, alignment),
                    0L,
                    0.0f,
                    0L,
                    0,
                    0.0f,
                    composer,
                    0,
                    62
                )
                composer.end(false)
            } else {
                // Reached only when not loading; an empty hosts collection shows the message and
                // an add button stacked in a column centered horizontally.
                if (state.hosts.isEmpty()) {
                    composer.startReplaceGroup(-107859131)
                    val columnModifier = OffsetKt.align(Modifier, alignment)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = KeepScreenOnKt.materializeModifier(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    // Pushes columnHash through setHash onto the column node, the same update the
                    // box received.
                    `ObjectListKt$$ExternalSyntheticOutline0`.m(columnHash, composer, setHash, composer)
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    // The message comes from resources and takes bodyLarge and onSurfaceVariant
                    // from the current Material theme, so a theme change recomposes it; its bottom
                    // padding of 8 separates it from the button.
                    val text = RectKt.stringResource(composer, R.string.empty_hosts_message)
                    val local = MaterialThemeKt._localMaterialTheme
                    val bodyLarge = composer.consume(local).typography.bodyLarge
                    val onSurfaceVariant = composer.consume(local).colorScheme.onSurfaceVariant
                    TextKt.Text_Nvy7gAk(
                        text,
                        OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                        onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyLarge,
                        composer,
                        48,
                        0,
                        131064
                    )
                    // The add lambda wraps onEdit and is rebuilt only when onEdit changes or
                    // on first composition.
                    val changed = composer.changed(onEdit)
                    var onAdd = composer.rememberedValue()
                    if (changed || onAdd === Composer.Empty) {
                        onAdd = `ExposedDropdownMenuKt$$ExternalSyntheticLambda3`(onEdit, 6)
                        composer.updateRememberedValue(onAdd)
                    }
                    // The button's click is the remembered wrapper around onEdit, and its label is
                    // shared content held by ComposableSingletons$HostListScreenKt.
                    CardKt.TextButton(
                        onAdd as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$HostListScreenKt`.`lambda$641069820`,
                        composer,
                        805306368,
                        510
                    )
                    // The first end closes the column node, the second the replace group opened
                    // for this branch.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-107023030)
                    // Items are inset 16 on the start, top and end and 104 at the bottom, so the
                    // last row can scroll that far above the bottom edge.
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 104.0f)
                    val arrangement = Arrangement.SpacedAligned(
                        8.0f,
                        `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`(2)
                    )
                    // Every input is compared so the composer keeps its slots in step
                    // state is compared by identity, while makingShortcut and the callbacks are
                    // compared by equality.
                    var invalid = composer.changedInstance(state) or composer.changed(makingShortcut)
                    invalid = invalid or composer.changed(onHostClick)
                    invalid = invalid or composer.changed(onDuplicate) or composer.changed(onEdit)
                    invalid = invalid or composer.changed(onPortForwards)
                    invalid = invalid or composer.changed(onForgetHostKeys)
                    invalid = invalid or composer.changed(onDisconnect)
                    invalid = invalid or composer.changed(onDelete)
                    invalid = invalid or composer.changed(onShortcut)
                    // The HostListItems instance is rebuilt only when some input changed or the
                    // slot is still Composer.Empty; otherwise the stored one is reused, so
                    // LazyColumn receives the same content object across recompositions.
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === Composer.Empty) {
                        val items = HostListItems(
                            state,
                            onHostClick,
                            makingShortcut,
                            onDuplicate,
                            onEdit,
                            onPortForwards,
                            onForgetHostKeys,
                            onDisconnect,
                            onDelete,
                            onShortcut
                        )
                        composer.updateRememberedValue(items)
                        listContent = items
                    }
                    // LazyColumn fills the box, uses the 8 spacing and the padding above, and
                    // takes the remembered items as its content, cast to a one-argument function.
                    MathKt.LazyColumn(
                        24582,
                        490,
                        null,
                        null,
                        arrangement,
                        contentPadding,
                        null,
                        composer,
                        null,
                        SizeKt.FillWholeMaxSize,
                        listContent as (Any?) -> Unit,
                        false
                    )
                    composer.end(false)
                }
            }
            // Closes the box node opened at the start, after whichever branch ran.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
