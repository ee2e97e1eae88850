/*
 * Implements one two-argument function object whose behaviour is fixed at construction by classId:
 * invoke switches on that id and runs one of thirty bodies, with ids 0 to 28 matched explicitly
 * and every other id falling to the last branch. The bodies fall into four groups. Several are
 * fold steps over coroutine context elements, and a pair save and unwrap text motion settings. One
 * gathers a navigation controller's back stack into a Bundle, and the rest are composable content
 * blocks that draw a label, an icon or a loading screen. The only state shared between calls is
 * the upload icon cached in a top-level field by case 24, and the composable bodies depend on the
 * composer's current group.
 */
package kotlin.coroutines

import android.os.Bundle
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.KeepScreenOnKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextMotion.Linearity
import androidx.core.os.BundleKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.navigation.internal.NavControllerImpl
import androidx.sqlite.SQLite
import com.trilead.ssh2.packets.PacketGlobalHostkeys
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.ThreadLocalElement
import kotlinx.coroutines.internal.ThreadState
import org.talrelix.terminal.R
import org.talrelix.ui.MigrationScreenKt
import kotlin.coroutines.CoroutineContext.Element
import kotlin.math.MathKt
import kotlin.collections.ArrayDeque

// classId selects the lambda body that invoke runs.
public class CombinedContextLambda0(
marker: Byte, val classId: Int) : Function2<Any?, Any?, Any?>{

    // Always selects the migration-check content.
    public constructor(unused: Int) : this(0, 20)

    /**
     * What p1 and p2 mean depends entirely on classId. Each branch casts them to the types it
     * needs, so passing arguments of other types throws ClassCastException before any work is
     * done.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.classId) {
        0->{
            var acc: String = p1 as String
            var element: Element = p2 as Element
            // A fold step that joins elements into a comma-separated string. Starting from "" with
            // elements A then B, the first call returns "A" and the second returns "A, B", so no
            // leading separator appears.
            return if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        1->{
            var holder: SaveableHolder = p1 as SaveableHolder
            var motion: TextMotion = p2 as TextMotion
            // Returns a two-item list: the linearity passed through the text motion saver with the
            // given holder, followed by the subpixel positioning flag as it stands.
            return arrayListOf(
                SaversKt.save(Linearity(motion.linearity), TextRangeKt.TextMotionLinearitySaver, holder),
                motion.subpixelTextPositioning
            )
        }
        2->{
            var linearity: Linearity = p2 as Linearity
            // p1 is ignored, and only the raw value held inside the Linearity is returned.
            return linearity.value
        }
        3->{
            // Builds a Bundle from the controller's back queue, back stack id map, saved back
            // stack states and deep link flag. It returns null when all four have nothing to
            // write.
            var controller: NavHostController = p2 as NavHostController
            var impl: NavControllerImpl = controller.impl
            var backStackStates: Map<String, ArrayDeque<NavBackStackEntryState>> = impl.backStackStates
            var backQueue: ArrayDeque<NavBackStackEntry> = impl.backQueue
            var backStackMap: Map<Int, String?> = impl.backStackMap
            var navigatorNames: ArrayList<String> =
                    ArrayList<String>()
            // Stays null until some section has data, and each section below creates it on first
            // need. Sections add their keys to the same Bundle rather than replacing it.
            var navigatorState: Bundle? = null
            var navigatorBundle: Bundle = BundleKt.bundleOf()
            // No navigator adds a saved state of its own, so the name list stays empty.
            for (entry in impl._navigatorProvider._navigators.toMap().entries) {
                var name: String = entry.key as String
                var navigator: Navigator<*> = entry.value as Navigator<*>
            }
            if (!navigatorNames.isEmpty()) {
                navigatorState = BundleKt.bundleOf()
                SQLite.putStringList_impl(navigatorBundle, "android-support-nav:controller:navigatorState:names", navigatorNames)
                navigatorState.putBundle("android-support-nav:controller:navigatorState", navigatorBundle)
            }
            // Each live entry becomes a small Bundle with four keys: id, destination id, arguments
            // and saved state. These are listed in the order the back queue iterates.
            if (!backQueue.isEmpty()) {
                if (navigatorState == null) {
                    navigatorState = BundleKt.bundleOf()
                }
                var backStack: ArrayList<Bundle> = ArrayList<Bundle>()
                for (backStackEntry in backQueue) {
                    // The value stored under the destination id key is read from the destination's
                    // impl.size, not from any field named id.
                    var destId: Int =
                            backStackEntry.destination.impl.size
                    var id: String = backStackEntry.id
                    var entryImpl: NavBackStackEntryImpl = backStackEntry.impl
                    var arguments: Bundle? = entryImpl.`getArguments$navigation_common_release`()
                    var savedState: Bundle = BundleKt.bundleOf()
                    // Asks the entry's saved state registry to write into a fresh Bundle, so each
                    // entry's saved state is kept apart from every other entry's.
                    entryImpl.savedStateRegistryController.performSave(savedState)
                    var bundle: Bundle = BundleKt.bundleOf()
                    bundle.putString("nav-entry-state:id", id)
                    bundle.putInt("nav-entry-state:destination-id", destId)
                    // Entries without arguments get an empty Bundle, so readers always find a
                    // Bundle under the args key.
                    bundle.putBundle("nav-entry-state:args", arguments ?: BundleKt.bundleOf())
                    bundle.putBundle("nav-entry-state:saved-state", savedState)
                    backStack.add(bundle)
                }
                // The non-null assertion holds because navigatorState was created just above
                // whenever it was still null.
                navigatorState!!.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
            }
            if (!backStackMap.isEmpty()) {
                if (navigatorState == null) {
                    navigatorState = BundleKt.bundleOf()
                }
                // The map is split into two parallel lists whose positions match. For example, the
                // map {5 to "a", 7 to null} gives destination ids [5, 7] and ids ["a", ""], in the
                // map's own iteration order, because a null id is written as "".
                var backStackDestIds: IntArray = IntArray(backStackMap.size)
                var backStackIds: ArrayList<String> = ArrayList<String>()
                var index: Int = 0
                for (entry in backStackMap.entries) {
                    backStackDestIds[index++] = entry.key as Int
                    backStackIds.add(entry.value as String? ?: "")
                }
                navigatorState!!.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                SQLite.putStringList_impl(navigatorState, "android-support-nav:controller:backStackIds", backStackIds)
            }
            if (!backStackStates.isEmpty()) {
                if (navigatorState == null) {
                    navigatorState = BundleKt.bundleOf()
                }
                // This local list shadows the outer navigatorNames. Here it collects the back
                // stack state names, which are then stored under their own key.
                var navigatorNames: ArrayList<String> =
                        ArrayList<String>()
                for (entry in backStackStates.entries) {
                    var name: String = entry.key as String
                    var backStack: List<NavBackStackEntryState> = entry.value as List<NavBackStackEntryState>
                    navigatorNames.add(name)
                    var savedState: ArrayList<Bundle> = ArrayList<Bundle>()
                    for (backStackState in backStack) {
                        var stateImpl: AndroidPaint = backStackState.impl
                        var bundle: Bundle = BundleKt.bundleOf()
                        // A saved state's fields are written under the same four keys as a live
                        // entry. The id comes from internalPaint, the destination id from
                        // _blendMode, the args from internalShader and the saved state from
                        // internalColorFilter. A null args value again becomes an empty Bundle.
                        bundle.putString("nav-entry-state:id", stateImpl.internalPaint as String)
                        bundle.putInt("nav-entry-state:destination-id", stateImpl._blendMode)
                        bundle.putBundle("nav-entry-state:args", stateImpl.internalShader as Bundle? ?: BundleKt.bundleOf())
                        bundle.putBundle("nav-entry-state:saved-state", stateImpl.internalColorFilter as Bundle)
                        savedState.add(bundle)
                    }
                    // Each named back stack gets its own key, formed by appending the name to the
                    // prefix. A reader therefore needs the names list written below to find these
                    // keys.
                    navigatorState!!.putParcelableArrayList(
                        "android-support-nav:controller:backStackStates:" + name,
                        savedState
                    )
                }
                // Written after the loop so the list holds every name already used as a key
                // suffix.
                SQLite.putStringList_impl(navigatorState!!, "android-support-nav:controller:backStackStates", navigatorNames)
            }
            // Only true is ever written. A false flag leaves the key absent and, if nothing else
            // was saved, keeps the result null.
            if (controller.deepLinkHandled) {
                if (navigatorState == null) {
                    navigatorState = BundleKt.bundleOf()
                }
                navigatorState!!.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
            }
            return navigatorState
        }
        4->{
            var context: CoroutineContext = p1 as CoroutineContext
            var plus: Element = p2 as Element
            // Removing the new element's key first means any older element with the same key is
            // replaced rather than kept beside it.
            var removed: CoroutineContext = context.minusKey(plus.key)
            // If nothing else remains, the new element alone is the result, with no wrapper.
            return if (removed === EmptyCoroutineContext) plus else {
                // The interceptor is looked up by key and cast to CoroutineDispatcher, so an
                // interceptor of another type makes this cast throw.
                var interceptor: CoroutineDispatcher? = removed[ContinuationInterceptor.Key] as CoroutineDispatcher?
                if (interceptor == null) CombinedContext(
                    plus,
                    removed
                ) else {
                    // Once the interceptor is taken out, it is re-added as the outer argument of
                    // the outermost CombinedContext. For example, with a context of a Job and a
                    // dispatcher plus a new name element, left is the Job, and the result wraps
                    // the dispatcher around a CombinedContext of the name and the Job.
                    var left: CoroutineContext = removed.minusKey(
                        ContinuationInterceptor.Key
                    )
                    // When the interceptor was the only other element, only two parts remain, so a
                    // single CombinedContext is enough.
                    if (left === EmptyCoroutineContext) CombinedContext(
                        interceptor,
                        plus
                    ) else CombinedContext(
                        interceptor,
                        CombinedContext(
                            plus,
                            left
                        )
                    )
                }
            }
        }
        5->{
            var cur: Boolean = p1 as Boolean
            // Returns p1 unchanged and ignores p2. A null p1 throws at the cast.
            return cur
        }
        6->{
            var acc: CoroutineContext= p1 as CoroutineContext
            var element: Element= p2 as Element
            // A fold step that adds each element into the accumulated context. Case 7 runs the
            // same code.
            return acc.plus(element)
        }
        7->{
            var acc: CoroutineContext= p1 as CoroutineContext
            var element: Element= p2 as Element
            return acc.plus(element)
        }
        8->{
            var count: Int = p1 as Int
            // A counting fold step that ignores the element. Starting at 0 over three elements it
            // returns 1, 2 and then 3.
            return count + 1
        }
        9->{
            var countOrElement: Any? = p1
            var element: Element= p2 as Element
            // Elements that are not thread-local leave the accumulator as it is. This lets a fold
            // count thread-local elements, or return the single one found.
            return if (element is ThreadLocalElement<*>) {
                // Anything that is not an Int, such as an element returned by an earlier step,
                // counts as 1.
                var n: Int = countOrElement as? Int ?: 1
                // A fold starting at 0 over thread-local elements A and B works as follows. A sees
                // 0 and returns A itself. B sees A, which counts as 1, and returns 2. A single
                // match therefore yields the element, and several yield their count.
                if (n == 0) element else (n + 1)
            } else countOrElement
        }
        10->{
            var state: ThreadLocalElement<*>? = p1 as ThreadLocalElement<*>?
            var element: Element= p2 as Element
            // Once a thread-local element is found, it is kept for the rest of the fold, so the
            // result is the first one in fold order, or null if there is none.
            return when {
                state != null -> state
                element is ThreadLocalElement<*> -> element
                else -> null
            }
        }
        11->{
            var state: ThreadState = p1 as ThreadState
            var element: Element= p2 as Element
            if (element is ThreadLocalElement<*>) {
                var element: ThreadLocalElement<Any?> = element as ThreadLocalElement<Any?>
                // updateThreadContext is called for each thread-local element as the fold reaches
                // it. The value it returns is kept so the slot below pairs it with its element.
                var oldValue: Any? = element.updateThreadContext()
                // The post-increment takes the current index and then advances it by one for each
                // thread-local element. The values and elements arrays must therefore have room
                // for every thread-local element in the context, or the store below goes out of
                // bounds.
                var i: Int = state.i++
                state.values[i] = oldValue
                state.elements[i] = element
            }
            return state
        }
        12->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            // The composer decides whether to run the body from the low two bits of changed: it
            // gets bit 0, and a flag that is true unless those bits equal 2. Cases 12 through 29,
            // except 20, share this guard.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer, R.string.terminal_selection_copy), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelSmall,
                        composer, 0, 0, 131070)
            } else {
                // When the body is not run, the composer skips to the end of the current group so
                // the output from the previous composition is kept.
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        13->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Draws the more-options label with the theme's labelSmall style, like case 12.
                // Cases 14 to 16 instead pass null for the style.
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer, R.string.terminal_selection_more_options), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelSmall,
                        composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        14->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer, R.string.terminal_selection_select_all), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        15->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer, R.string.terminal_selection_share), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        16->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer, R.string.terminal_selection_paste), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        17->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Case 17 builds a centred loading screen: a box filling all available space holds
                // a column, which in turn holds a 48 dp progress indicator, a 16 dp spacer and a
                // message.
                var fillElement: FillElement = SizeKt.FillWholeMaxSize
                var boxPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                var boxKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                var boxLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                var boxModifier: Modifier = KeepScreenOnKt.materializeModifier(composer, fillElement)
                var constructor = ComposeUiNode.Companion.Constructor
                // Each startReusableNode here is matched by one composer.end(true) at the bottom.
                // Keeping both ends after the column's children is what nests the column inside
                // the box and the children inside the column.
                composer.startReusableNode()
                // A new layout node is created only while the composer is inserting. Otherwise the
                // existing node is reused and the updates below only apply values that changed.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                var setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                var setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                Updater.set_impl(composer, boxLocals, setLocals)
                var setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                Updater.set_impl(composer, boxKeyHash, setKeyHash)
                var deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                // The box's measure policy, locals, key hash and modifier are set in the same
                // order as the column's further down. Both use the same setter objects, fetched
                // once here.
                Updater.reconcile_impl(composer, deactivatedAssertion)
                var setModifier = ComposeUiNode.Companion.SetModifier
                Updater.set_impl(composer, boxModifier, setModifier)
                var horizontal: BiasAlignment.Horizontal = Alignment.Companion.CenterHorizontally
                // The column centres its children both vertically and horizontally.
                var columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Center, horizontal,
                        composer, 54)
                var columnKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                var columnLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                var columnModifier: Modifier = KeepScreenOnKt.materializeModifier(composer, Modifier.Companion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                Updater.set_impl(composer, columnLocals, setLocals)
                Updater.set_impl(composer, columnKeyHash, setKeyHash)
                Updater.reconcile_impl(composer, deactivatedAssertion)
                Updater.set_impl(composer, columnModifier, setModifier)
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion, 48.0f), 0L,
                        0.0f, 0L, 0, 0.0f, composer, 6, 62)
                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier.Companion, 16.0f))
                var message: String = BundleKt.stringResource(composer, org.talrelix.R.string.loading_message)
                var bodyLarge: TextStyle = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyLarge
                // The message uses the theme's bodyLarge style and the given text alignment.
                TextKt.Text_Nvy7gAk(message, null, 0L, 0L, null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                        bodyLarge, composer, 0, 0, 130046)
                // The first end closes the column node and the second closes the box node.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        18->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer,
                        org.talrelix.R.string.notification_permission_title), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        19->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer,
                        org.talrelix.R.string.notification_permission_message), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        20->{
            var composer: Composer = p1 as Composer
            // This case casts p1 only to Composer, ignores p2, and runs no skip check of its own.
            // It always calls the migration-check content with change flags derived from 1.
            MigrationScreenKt.CheckingMigrationContent(composer, Updater.updateChangedFlags(1))
            return kotlin.Unit
        }
        21->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer,
                        org.talrelix.R.string.title_scheme_manager), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        22->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Draws the back-arrow icon with a localized navigate-up description, for screen
                // readers.
                IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                        BundleKt.stringResource(composer, org.talrelix.R.string.button_navigate_up), null,
                        0L, composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        23->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer,
                        org.talrelix.R.string.dialog_title_delete_scheme), null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        24->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The upload icon is built once and cached.
                var icon: ImageVector? = androidx.compose.ui.geometry.OffsetKt._fileUpload
                // The icon is built only when the top-level cache is still null, so later
                // compositions reuse the same ImageVector instance.
                if (icon == null) {
                    var builder: ImageVector.Builder = ImageVector.Builder("Filled.FileUpload", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96)
                    var color: SolidColor = SolidColor(Color.Black)
                    var path: PacketGlobalHostkeys = PacketGlobalHostkeys()
                    // The first subpath traces an arrow. Starting at (9,16), it goes right 6 to
                    // (15,16), up 6 to (15,10), right 4 to (19,10), diagonally to the tip at
                    // (12,3), down to (5,10), right 4 to (9,10), and closes back to (9,16).
                    path.moveTo(9.0f, 16.0f)
                    path.horizontalLineToRelative(6.0f)
                    path.verticalLineToRelative(-6.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineToRelative(-7.0f, -7.0f)
                    path.lineToRelative(-7.0f, 7.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.close()
                    // The second subpath is a bar under the arrow. It runs from (5,18) to (19,18),
                    // down 2 to (19,20), back to (5,20), and closes. This gives a 14 by 2
                    // rectangle in the 24 by 24 viewport.
                    path.moveTo(5.0f, 18.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.verticalLineToRelative(2.0f)
                    path.lineTo(5.0f, 20.0f)
                    path.close()
                    // Both subpaths are added as one path filled with solid black, taken from the
                    // path object's hostKeys list.
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.hostKeys, color)
                    icon = builder.build()
                    // Storing the result here is what makes the null check above skip the rebuild
                    // next time.
                    androidx.compose.ui.geometry.OffsetKt._fileUpload = icon
                }
                IconKt.Icon_ww6aTOc_2(icon,
                        BundleKt.stringResource(composer, org.talrelix.R.string.button_import_scheme), null,
                        0L, composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        25->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                IconKt.Icon_ww6aTOc_2(MathKt.getAdd(),
                        BundleKt.stringResource(composer, org.talrelix.R.string.button_new_scheme), null, 0L,
                        composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        26->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                IconKt.Icon_ww6aTOc_2(androidx.compose.ui.geometry.OffsetKt.getMoreVert(),
                        BundleKt.stringResource(composer, org.talrelix.R.string.button_more_options), null,
                        0L, composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        27->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer,
                        org.talrelix.R.string.button_export_scheme), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        28->{
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Unlike the other icons, this one passes a null content description.
                IconKt.Icon_ww6aTOc_2(androidx.compose.ui.geometry.OffsetKt.getFileDownload(), null, null, 0L,
                        composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        else -> {
            // Every classId outside 0 to 28 lands here and draws the duplicate-scheme label.
            var composer: GapComposer = p1 as GapComposer
            var changed: Int = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextKt.Text_Nvy7gAk(BundleKt.stringResource(composer,
                        org.talrelix.R.string.button_duplicate_scheme), null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            return kotlin.Unit
        }
        }
    }


}
