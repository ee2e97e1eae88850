/*
 * Runs the bodies of seven different lambdas from several screens inside one invokable class.
 * classId picks the body, and the three captured slots are cast to whatever that body needs; any
 * classId other than 0 to 5 runs the port forward dropdown body. Compose calls invoke with three
 * arguments. For the composable bodies these are a scope, the GapComposer and the changed-flags
 * int; body 1 instead receives a path, a size and a layout direction and builds a shape outline.
 * Each composable body decides from the flags whether to run or skip, then gets or creates
 * remembered callbacks in a fixed slot order, then emits its child composables.
 */
package org.talrelix.ui.components

import androidx.collection.`ObjectListKt$$ExternalSyntheticOutline0`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.KeepScreenOnKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.`AndroidDialog_androidKt$$ExternalSyntheticLambda1`
import com.trilead.ssh2.transport.`HappyEyeballsConnector$$ExternalSyntheticLambda1`
import androidx.room.UnsignedKt
import org.talrelix.service.PromptRequest
import org.talrelix.service.TerminalBridge
import org.talrelix.service.descriptionResource
import org.talrelix.transport.SSHLambda11
import org.talrelix.ui.common.ColorOption
import org.talrelix.ui.navigation.NavGraphLambda8
import org.talrelix.ui.screens.colors.ColorsScreenLambda2
import org.talrelix.ui.screens.colors.ForegroundBackgroundSection
import org.talrelix.ui.screens.colors.PaletteEditorUiState
import org.talrelix.ui.screens.console.`ComposableSingletons$ConsoleScreenKt`
import org.talrelix.ui.screens.console.ConsoleScreenLambda24
import org.talrelix.ui.screens.hostlist.HostListLambda0
import org.talrelix.ui.screens.portforwardlist.`ComposableSingletons$PortForwardEditorScreenKt`
import org.talrelix.ui.screens.portforwardlist.PortForwardEditorScreenLambda7
import org.talrelix.ui.screens.portforwardlist.PortForwardEditorUiState
import org.talrelix.ui.theme.TerminalColors
import org.talrelix.ui.theme.terminalColors

/**
 * Three-argument lambdas of several screens; [classId] selects which body runs
 * and the captured values are interpreted accordingly.
 */
class InlinePromptLambda1(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val classId: Byte,
) : (Any?, Any?, Any?) -> Any? {

    // Takes the function capture as third argument and stores it in the second slot.
    constructor(captured0: Any?, captured2: Any?, function: Function<*>, classId: Byte) :
        this(captured0, function, captured2, classId)

    /**
     * Every branch returns Unit, so the Any? result carries no information. Each branch casts the
     * captured slots and parameters itself, so a mismatch between classId and the captured types
     * shows up as a ClassCastException only when that branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns this sentinel when the current slot holds nothing yet. The
        // checks against it below decide whether a callback must be created, which always happens
        // on first composition.
        val empty = Composer.Companion.Empty
        when (classId.toInt()) {
            // Content of the inline prompt for the current request
            0 -> {
                val request = captured0 as PromptRequest?
                val onResponse = captured1 as (Any?) -> Unit
                val onCancel = captured2 as () -> Unit
                p1 as AnimatedVisibilityScope
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                // The body runs when the masked flags differ from 16, or when the low bit passed
                // to shouldExecute forces it. Otherwise skipToGroupEnd in the else branch keeps
                // the content emitted last time.
                val shouldRun = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // Each prompt kind opens its own replace group with a distinct key. Switching,
                    // for example, from a boolean prompt to a string prompt therefore discards the
                    // old group's remembered callbacks instead of reading them back as the wrong
                    // type.
                    if (request is PromptRequest.BooleanPrompt) {
                        composer.startReplaceGroup(-822541289)
                        val instructions = request.instructions
                        val message = request.message
                        // The yes and no callbacks both wrap onResponse and are rebuilt only when
                        // onResponse changes, so otherwise BooleanPromptContent receives the same
                        // instances. Remembered slots are positional, so the yes slot must stay
                        // before the no slot.
                        val changed = composer.changed(onResponse)
                        var onYes = composer.rememberedValue()
                        if (changed || onYes === empty) {
                            onYes = InlinePromptLambda3(onResponse, 0)
                            composer.updateRememberedValue(onYes)
                        }
                        val changed1 = composer.changed(onResponse)
                        var onNo = composer.rememberedValue()
                        if (changed1 || onNo === empty) {
                            onNo = InlinePromptLambda3(onResponse, 1)
                            composer.updateRememberedValue(onNo)
                        }
                        BooleanPromptContent(instructions, message, onYes as () -> Unit, onNo as () -> Unit, composer, 0)
                        composer.end(false)
                    } else if (request is PromptRequest.StringPrompt) {
                        composer.startReplaceGroup(-822145760)
                        val instructions = request.instructions
                        val hint = request.hint
                        val isPassword = request.isPassword
                        val changed = composer.changed(onResponse)
                        var onSubmit = composer.rememberedValue()
                        if (changed || onSubmit === empty) {
                            onSubmit = InlinePromptLambda5(onResponse, 0)
                            composer.updateRememberedValue(onSubmit)
                        }
                        // Unlike the other prompt contents, this call takes the flags first and
                        // the composer second. onCancel is passed straight through without a
                        // remembered wrapper.
                        StringPromptContent(0, composer, instructions, hint, onCancel, onSubmit as (String) -> Unit, isPassword)
                        composer.end(false)
                    } else if (request is PromptRequest.BiometricPrompt) {
                        composer.startReplaceGroup(-821726795)
                        // The biometric handler receives the request and onResponse directly, and
                        // no callback is remembered in this group.
                        BiometricPromptHandler(request, onResponse, composer, 0)
                        composer.end(false)
                    } else if (request is PromptRequest.HostKeyFingerprintPrompt) {
                        composer.startReplaceGroup(-821350579)
                        // Accept and reject use variants 2 and 3 of the same wrapper class that
                        // the boolean prompt uses. They are rebuilt under the same rule, only when
                        // onResponse changes, and in the same fixed slot order.
                        val changed = composer.changed(onResponse)
                        var onAccept = composer.rememberedValue()
                        if (changed || onAccept === empty) {
                            onAccept = InlinePromptLambda3(onResponse, 2)
                            composer.updateRememberedValue(onAccept)
                        }
                        val changed1 = composer.changed(onResponse)
                        var onReject = composer.rememberedValue()
                        if (changed1 || onReject === empty) {
                            onReject = InlinePromptLambda3(onResponse, 3)
                            composer.updateRememberedValue(onReject)
                        }
                        HostKeyFingerprintPromptContent(request, onAccept as () -> Unit, onReject as () -> Unit, composer, 8)
                        composer.end(false)
                    } else {
                        // An unrecognised non-null request opens and closes its own group and
                        // then fails: no branch matched it. A null request falls through to an
                        // empty group and renders nothing.
                        if (request != null) {
                            composer.startReplaceGroup(1081844155)
                            composer.end(false)
                            `HappyEyeballsConnector$$ExternalSyntheticLambda1`.m()
                        }
                        composer.startReplaceGroup(-821041881)
                        composer.end(false)
                    }
                } else {
                    // Reuses the previous output. The prompt type is not examined again, so no
                    // group is entered and no callback is created.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Rounded rectangle outline with a corner radius computed in dp
            1 -> {
                val density = captured0 as Density
                val radiusFor = captured1 as (Any?) -> Any?
                val currentValue = captured2 as () -> Any?
                val path = p1 as AndroidPath
                val size = p2 as Size
                p3 as LayoutDirection
                // The radius comes from passing the current value through radiusFor, whose result
                // must be a Dp. That dp value is then converted to pixels with the captured
                // density; for example, 12 dp at density 2.5 gives 30 px.
                val radiusPx = density.toPx_0680j_4((radiusFor(currentValue()) as Dp).value)
                // The rectangle starts at the origin, offset 0, and extends to the full size, so
                // the outline covers the whole drawing area.
                val rect = RectKt.Rect_tz77jQw(0L, size.packedValue)
                // The same pixel radius is written into both 32-bit halves of a Long and then read
                // back as radiusX and radiusY, so the two are always equal; with 30 px both are
                // 30f.
                val packedRadius = (radiusPx.toRawBits().toLong() shl 32) or
                    (radiusPx.toRawBits().toLong() and 0xffffffffL)
                val radiusX = Float.fromBits((packedRadius shr 32).toInt())
                val radiusY = Float.fromBits((packedRadius and 0xffffffffL).toInt())
                val left = rect.left
                val top = rect.top
                val right = rect.right
                val bottom = rect.bottom
                // The corner value packs radiusX into the high half and radiusY into the low half.
                // All four corners of the RoundRect get this same value, giving a uniformly
                // rounded rectangle.
                val corner = (radiusX.toRawBits().toLong() shl 32) or
                    (radiusY.toRawBits().toLong() and 0xffffffffL)
                // Appends to the path that was passed in. The path is not reset here, so any
                // contour already in it stays.
                AndroidPath.`addRoundRect$default`(path, RoundRect(left, top, right, bottom, corner, corner, corner, corner))
                return Unit
            }
            // Dropdown items for the presets
            2 -> {
                val presets = captured0 as List<*>
                val selectedPresetIndex = captured1 as ParcelableSnapshotMutableIntState
                val presetMenuExpanded = captured2 as MutableState<*>
                p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // index tracks each preset's position because the click callback is built from
                    // it; with three presets the items get indices 0, 1 and 2. An empty list emits
                    // no items.
                    var index = 0
                    for (item in presets) {
                        val nextIndex = index + 1
                        // If the counter wraps past Int.MAX_VALUE into negative values,
                        // UnsignedKt.throwIndexOverflow is called before the index is used as a
                        // remember key.
                        if (index < 0) {
                            UnsignedKt.throwIndexOverflow()
                        }
                        // Each preset must be a Pair whose first element is a String, used as the
                        // item label. Any other element type fails this cast.
                        val label = (item as Pair<*, *>).first as String
                        val text = Expect_jvmKt.rememberComposableLambda(
                            1493159820,
                            InlinePromptLambda26(label, 0),
                            composer
                        )
                        // The click callback is keyed on the index only. selectedPresetIndex and
                        // presetMenuExpanded are captured when it is created, and a new instance
                        // of either does not rebuild it.
                        val changed = composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = InlinePromptLambda27(index, selectedPresetIndex, presetMenuExpanded)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.DropdownMenuItem(text, onClick as () -> Unit, null, null, null, false, null, null, composer, 6, 508)
                        index = nextIndex
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Dropdown items for the color options
            3 -> {
                val options = captured0 as List<ColorOption>
                val selectedColor = captured1 as MutableState<*>
                val showMenu = captured2 as MutableState<*>
                p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // Emits one menu item per option, in list order. An empty list emits no items.
                    for (option in options) {
                        val text = Expect_jvmKt.rememberComposableLambda(
                            631159739,
                            InlinePromptLambda9(option, 4),
                            composer
                        )
                        // The click callback is rebuilt when a different option instance appears
                        // at this position. changedInstance compares by identity, not equality, so
                        // an equal but new ColorOption also rebuilds it.
                        val changedInstance = composer.changedInstance(option)
                        var onClick = composer.rememberedValue()
                        if (changedInstance || onClick === empty) {
                            onClick = SSHLambda11(option, selectedColor, showMenu, 16)
                            composer.updateRememberedValue(onClick)
                        }
                        // Unlike the preset menu, these items use the exposed dropdown menu's item
                        // content padding.
                        CardKt.DropdownMenuItem(
                            text, onClick as () -> Unit, null, null, null, false, null,
                            ExposedDropdownMenuDefaults.ItemContentPadding, composer, 6, 380
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Foreground/background section of the palette editor
            4 -> {
                val uiState = captured0 as PaletteEditorUiState
                val showForegroundPicker = captured1 as MutableState<*>
                val showBackgroundPicker = captured2 as MutableState<*>
                p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // These fields are read from the PaletteEditorUiState captured when this
                    // lambda was built. A changed state reaches this body only through a new
                    // lambda instance.
                    val foregroundColorIndex = uiState.foregroundColorIndex
                    val backgroundColorIndex = uiState.backgroundColorIndex
                    val palette = uiState.palette
                    val isBuiltIn = uiState.isBuiltIn
                    // Both click callbacks are created on first composition and never rebuilt,
                    // because no change check comes before them. They keep the picker states
                    // captured at that time, and the foreground slot must stay before the
                    // background slot.
                    var onForegroundClick = composer.rememberedValue()
                    if (onForegroundClick === empty) {
                        onForegroundClick = ColorsScreenLambda2(showForegroundPicker, 2)
                        composer.updateRememberedValue(onForegroundClick)
                    }
                    var onBackgroundClick = composer.rememberedValue()
                    if (onBackgroundClick === empty) {
                        onBackgroundClick = ColorsScreenLambda2(showBackgroundPicker, 3)
                        composer.updateRememberedValue(onBackgroundClick)
                    }
                    ForegroundBackgroundSection(
                        foregroundColorIndex, backgroundColorIndex, palette, isBuiltIn,
                        onForegroundClick as () -> Unit, onBackgroundClick as () -> Unit, null, composer, 221184
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Overlay shown when the bridge is disconnected
            5 -> {
                val bridge = captured0 as TerminalBridge
                val onTextButtonClick = captured2 as () -> Unit
                val onButtonClick = captured1 as () -> Unit
                p1 as AnimatedVisibilityScope
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // The overlay is a full-width column with the overlay background colour and 16
                    // dp padding on every side. It holds the disconnect message above a row of two
                    // buttons.
                    val local = MaterialThemeKt._localMaterialTheme
                    val colors: TerminalColors = terminalColors
                    val element = SizeKt.FillWholeMaxWidth
                    val modifier = OffsetKt.padding_3ABfNKs(
                        ImageKt.background_bw27NRU(element, colors.overlayBackground, ColorKt.RectangleShape),
                        16.0f
                    )
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = KeepScreenOnKt.materializeModifier(composer, modifier)
                    // Emits the column's layout node directly: the first composition creates the
                    // node and later compositions reuse it. The measure policy, composition
                    // locals, key hash and modifier are then applied through Updater, which writes
                    // only when inserting or when a value differs.
                    composer.startReusableNode()
                    val inserting = composer.inserting
                    val constructor = LayoutNode.Constructor
                    if (inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setResolvedLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setResolvedLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // The message is resolved through descriptionResource from the bridge's
                    // disconnect reason as read at composition time. The text gets a 16 dp bottom
                    // gap before the buttons.
                    val text = RectKt.stringResource(composer, descriptionResource(bridge.disconnectReason))
                    val bodyLarge = composer.consume(local).typography.bodyLarge
                    val overlayText = colors.overlayText
                    val companion = Modifier.Companion
                    TextKt.Text_Nvy7gAk(
                        text, OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 16.0f, 7),
                        overlayText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 48, 0,
                        131064
                    )
                    // The row uses the full-width modifier and arranges its children toward the
                    // end, so both buttons sit at the trailing edge.
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.End_2, Alignment.Companion.Top, composer, 6)
                    val rowHashCode = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val rowModifier = KeepScreenOnKt.materializeModifier(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocalMap, setResolvedLocals)
                    `ObjectListKt$$ExternalSyntheticOutline0`.m(rowHashCode, composer, setCompositeKeyHash, composer)
                    Updater.set_impl(composer, rowModifier, setModifier)
                    // The text button invokes the value in the third captured slot and the filled
                    // button invokes the one in the second, so callers must place the two
                    // callbacks accordingly.
                    CardKt.TextButton(
                        onTextButtonClick, null, false, null, null, null,
                        Expect_jvmKt.rememberComposableLambda(1981802505, ConsoleScreenLambda24(colors), composer),
                        composer, 805306368, 510
                    )
                    // A start padding of 8 dp separates the filled button from the text button
                    // before it.
                    val buttonModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 8.0f, 0.0f, 0.0f, 0.0f, 14)
                    CardKt.Button(
                        onButtonClick, buttonModifier, false, null, null, null, null,
                        `ComposableSingletons$ConsoleScreenKt`.`_lambda$_1981468228`, composer, 805306416, 508
                    )
                    // The first end closes the row node and the second closes the column node;
                    // removing either would leave the node groups unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Source address dropdown of the port forward editor
            else -> {
                val uiState = captured0 as PortForwardEditorUiState
                val sourceAddressOptionExpanded = captured2 as MutableState<Any?>
                val onSourceAddressOptionChange = captured1 as (Any?) -> Unit
                val scope = p1 as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = p2 as GapComposer
                var changedFlags = p3 as Int
                // When the incoming flags say nothing about the scope, its change state is worked
                // out here. Bit 8 selects an identity comparison through changedInstance,
                // otherwise changed is used, and the result is recorded as 4 for changed or 2 for
                // unchanged.
                if ((changedFlags and 6) == 0) {
                    val scopeChanged = if ((changedFlags and 8) == 0) {
                        composer.changed(scope)
                    } else {
                        composer.changedInstance(scope)
                    }
                    changedFlags = changedFlags or (if (scopeChanged) 4 else 2)
                }
                // The skip test now also covers the scope bits, so a changed scope forces the body
                // to run even when the other flags would allow skipping.
                val shouldRun = (changedFlags and 0x13) != 18
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // The field shows the label of the currently selected source address option,
                    // resolved from its string resource.
                    val label = RectKt.stringResource(composer, uiState.sourceAddressOption.labelRes)
                    // The anchor ties the text field to the dropdown box as a non-editable anchor,
                    // and the field then fills the available width.
                    val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                        .`menuAnchor_2Hz36ac$default`(scope, "PrimaryNotEditable")
                        .then(SizeKt.FillWholeMaxWidth)
                    // The field's value-change callback is created once and reused on every later
                    // composition.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = NavGraphLambda8(20)
                        composer.updateRememberedValue(onValueChange)
                    }
                    CardKt.OutlinedTextField(
                        label, onValueChange as (String) -> Unit, modifier, false, true, null,
                        `ComposableSingletons$PortForwardEditorScreenKt`.`lambda$318843351`, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -325190028,
                            `AndroidDialog_androidKt$$ExternalSyntheticLambda1`(sourceAddressOptionExpanded, 8),
                            composer
                        ),
                        null, null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0,
                        8388008
                    )
                    // Reading the state value during composition subscribes this body to it, so
                    // toggling sourceAddressOptionExpanded recomposes it and shows or hides the
                    // menu. A value that is not a Boolean fails this cast.
                    val expanded = sourceAddressOptionExpanded.value as Boolean
                    var onDismissRequest = composer.rememberedValue()
                    // The dismiss callback is created once and holds the expanded state captured
                    // at first composition.
                    if (onDismissRequest === empty) {
                        onDismissRequest = HostListLambda0(sourceAddressOptionExpanded, 16)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    // The scope bits of changedFlags are passed on, so the menu reuses the
                    // scope-change result computed above rather than checking again.
                    CardKt.ExposedDropdownMenu_kbRbctU(
                        scope, expanded, onDismissRequest as () -> Unit, null, null, false, null, 0L, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            1990110075,
                            PortForwardEditorScreenLambda7(onSourceAddressOptionChange, sourceAddressOptionExpanded),
                            composer
                        ),
                        composer, 0x188 or (changedFlags and 0xe)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
