/*
 * Holds one captured value and an id byte, and turns each call to invoke into one of eighteen
 * unrelated actions chosen by that id. The actions span Room connection setup, Compose
 * bring-into-view, navigation, restoring a nav controller from a Bundle, string rendering for
 * collections, mutex release, terminal input and image visibility, URI opening, and port-forward
 * list refresh. The captured value and the call argument are cast to whatever the chosen branch
 * needs, so each instance must be built with an id that matches the type of its captured value.
 * The instance keeps no state besides these two fields.
 */
package androidx.room

import android.content.Context
import android.os.Bundle
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda5`
import androidx.compose.material3.`SliderState$drag$2`
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.viewinterop.BringIntoViewNode
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.compose.createNavController
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import java.util.concurrent.atomic.AtomicLong
import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlin.collections.AbstractCollection
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.MutexImpl
import org.talrelix.terminal.ComposeMode
import org.talrelix.terminal.ImagePlacement
import org.talrelix.terminal.ImeInputView
import org.talrelix.terminal.InlineImageStore
import org.talrelix.terminal.TerminalFrameTrace
import org.talrelix.terminal.`TerminalKt$TerminalWithAccessibility__Ubu13E$lambda$114$0$$inlined$onDispose$1`
import org.talrelix.terminal.`TerminalKt$TerminalWithAccessibility__Ubu13E$lambda$73$0$$inlined$onDispose$1`
import org.talrelix.terminal.`TerminalKt$TerminalWithAccessibility__Ubu13E$lambda$85$0$$inlined$onDispose$1`
import org.talrelix.terminal.TerminalScreenState
import org.talrelix.terminal.TerminalTextPaint
import org.talrelix.ui.screens.portforwardlist.`PortForwardListScreenKt$PortForwardListScreen$lambda$3$0$$inlined$onPauseOrDispose$1`
import org.talrelix.ui.screens.portforwardlist.PortForwardListViewModel

/** Runs one of several merged lambda bodies, selected by [`$r8$classId`]. */
class `RoomDatabase$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: Any?,
    @JvmField val `$r8$classId`: Byte
) : Function1<Any?, Any?> {

    /**
     * The second argument is dropped, so only the captured value and the id are kept.
     */
    constructor(obj: Any?, obj2: Any?, b: Byte) : this(obj, b)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // Any id outside 0 to 17, negative ones included, falls through to the port-forward
        // refresh branch.
        when (this.`$r8$classId`.toInt()) {
            0 -> {
                // The argument is ignored and the wrapped function's result is returned unchanged.
                return (this.`f$0` as `RoomDatabase$$ExternalSyntheticLambda1`).invoke()
            }
            1 -> {
                val node = this.`f$0` as BringIntoViewNode
                val rect = obj as Rect
                // A detached node launches nothing, and the rectangle is simply dropped.
                if (node.isAttached) {
                    node.coroutineScope.launch(
                        block = `SliderState$drag$2`(node, rect, null, 26.toByte()) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            2 -> {
                val navigator = this.`f$0` as Navigator<NavDestination>
                val navBackStackEntry = obj as NavBackStackEntry
                val destination: NavDestination? = navBackStackEntry.destination
                if (destination != null) {
                    navBackStackEntry.arguments
                    // The navigator may return the same destination, a different one, or null, and
                    // each case yields a different result below.
                    val navigated = navigator.navigate(destination)
                    if (navigated != null) {
                        // The same destination reuses the existing entry, while a different one
                        // gets a fresh entry whose arguments are the old ones merged with that
                        // destination's defaults.
                        return if (navigated == destination) navBackStackEntry else navigator.state.createBackStackEntry(navigated, navigated.addInDefaultArgs(navBackStackEntry.arguments))
                    }
                }
                // An entry with no destination, or a navigator that returns null, produces no
                // entry.
                return null
            }
            3 -> {
                // Creates a nav controller and restores its saved state from the bundle.
                val context = this.`f$0` as Context
                val bundle = obj as Bundle?
                val controller = createNavController(context)
                if (bundle != null) {
                    // The class loader is set before any nested state is read, so parcelled
                    // entries can be rebuilt with the app's own classes.
                    bundle.classLoader = controller.context.classLoader
                }
                val impl = controller.impl
                val backStackStates = impl.backStackStates
                if (bundle != null) {
                    val navigatorState: Bundle?
                    if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        // A key that is present but maps to a null bundle is reported as an error
                        // rather than treated as missing.
                        navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                        if (navigatorState == null) {
                            ResultKt.keyOrValueNotFoundError("android-support-nav:controller:navigatorState")
                            throw NullPointerException()
                        }
                    } else {
                        navigatorState = null
                    }
                    // This state is stored for later use and is not applied here.
                    impl.navigatorStateToRestore = navigatorState
                    impl.backStackToRestore = if (bundle.containsKey("android-support-nav:controller:backStack"))
                        UnsignedKt.getSavedStateList_impl("android-support-nav:controller:backStack", bundle).toTypedArray()
                    else null
                    // The map is cleared before it is refilled, so it ends up holding only the
                    // states found in this bundle.
                    backStackStates.clear()
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                        && bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        if (destIds == null) {
                            ResultKt.keyOrValueNotFoundError("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                        val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (backStackIds == null) {
                            ResultKt.keyOrValueNotFoundError("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }
                        var index = 0
                        // Destination ids and back stack ids are paired by position, so both lists
                        // must have matching lengths.
                        for (destId in destIds) {
                            impl.backStackMap[destId] = if (backStackIds[index] != "") backStackIds[index] else null
                            index++
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (stateIds == null) {
                            ResultKt.keyOrValueNotFoundError("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }
                        for (stateId in stateIds) {
                            // A state id listed without its own keyed entry is skipped and does
                            // not get an empty deque.
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:$stateId")) {
                                val savedStates = UnsignedKt.getSavedStateList_impl("android-support-nav:controller:backStackStates:$stateId", bundle)
                                // Saved states are appended in list order, so the deque keeps the
                                // order in which they were saved.
                                val deque = ArrayDeque<NavBackStackEntryState>(savedStates.size)
                                for (savedState in savedStates) {
                                    deque.addLast(NavBackStackEntryState(savedState))
                                }
                                backStackStates[stateId] = deque
                            }
                        }
                    }
                }
                if (bundle != null) {
                    val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val deepLinkHandled: Boolean? =
                        if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else handled
                    controller.deepLinkHandled = deepLinkHandled ?: false
                }
                return controller
            }
            4 -> {
                val roomConnectionManager = this.`f$0` as RoomConnectionManager
                // The argument must be a FrameworkSQLiteDatabase, and it replaces any database the
                // manager held before.
                roomConnectionManager.supportDatabase = obj as FrameworkSQLiteDatabase
                return Unit
            }
            // Printing the placeholder instead of the collection itself stops a collection that
            // contains itself from recursing forever while it is turned into a string.
            5 -> return if (obj === (this.`f$0` as AbstractCollection<*>)) "(this Collection)" else obj.toString()
            6 -> {
                val persistentHashMap = this.`f$0` as PersistentHashMap<*, *>
                val entry = obj as Map.Entry<*, *>
                val key = entry.key
                // Each entry prints as key=value, and the map itself is shown by placeholder in
                // either position so that printing cannot recurse.
                val builder = StringBuilder().append(if (key === persistentHashMap) "(this Map)" else key).append('=')
                val value = entry.value
                builder.append(if (value === persistentHashMap) "(this Map)" else value)
                return builder.toString()
            }
            7 -> return (this.`f$0` as `AppBarKt$$ExternalSyntheticLambda5`).invoke()
            // The argument is a group index, and the group at that index is returned.
            8 -> return (this.`f$0` as `MatcherMatchResult$groups$1`).get(obj as Int)
            9 -> {
                (this.`f$0` as MutexImpl).unlock(null)
                return Unit
            }
            10 -> {
                val inlineImageStore = this.`f$0` as InlineImageStore
                val imagePlacement = obj as ImagePlacement
                // A placement counts only if it is on the same alternate screen as the store, is
                // not virtual and its bottom edge is below row 0; for example top -3 and height 5
                // give 2, which passes, while top -5 and height 5 give 0, which fails.
                return imagePlacement.alternate == inlineImageStore.alternate && !imagePlacement.virtual && imagePlacement.top + imagePlacement.height > 0
            }
            11 -> {
                val composeMode = this.`f$0` as ComposeMode
                val codePoint = obj as Int
                // Code points above the 16-bit range are written as a surrogate pair, so U+1F600
                // becomes 0xD83D followed by 0xDE00.
                if (Character.isBmpCodePoint(codePoint)) {
                    composeMode.appendChar(codePoint.toChar())
                } else {
                    composeMode.appendChar(Character.highSurrogate(codePoint))
                    composeMode.appendChar(Character.lowSurrogate(codePoint))
                }
                return Unit
            }
            12 -> {
                // The captured counter is passed to a newly built instance, which is returned.
                return `TerminalKt$TerminalWithAccessibility__Ubu13E$lambda$114$0$$inlined$onDispose$1`(this.`f$0` as AtomicLong)
            }
            13 -> {
                val imeInputView = this.`f$0` as ImeInputView
                return `TerminalKt$TerminalWithAccessibility__Ubu13E$lambda$73$0$$inlined$onDispose$1`(imeInputView)
            }
            14 -> {
                val terminalTextPaint = this.`f$0` as TerminalTextPaint
                return `TerminalKt$TerminalWithAccessibility__Ubu13E$lambda$85$0$$inlined$onDispose$1`(terminalTextPaint)
            }
            15 -> {
                val terminalScreenState = this.`f$0` as TerminalScreenState
                // This draws the state's current snapshot and ignores the argument.
                TerminalFrameTrace.draw(terminalScreenState.snapshot)
                return Unit
            }
            16 -> {
                // The argument must be a String, and only IllegalArgumentException is caught, so
                // any other failure from the handler still propagates.
                val uri = obj as String
                try {
                    (this.`f$0` as AndroidUriHandler).openUri(uri)
                } catch (e: IllegalArgumentException) {
                    // URIs that cannot be opened are ignored.
                }
                return Unit
            }
            17 -> {
                (this.`f$0` as ParcelableSnapshotMutableIntState).intValue = obj as Int
                return Unit
            }
            else -> {
                val viewModel = this.`f$0` as PortForwardListViewModel
                val refreshTrigger = viewModel._refreshTrigger
                // Adding one to the trigger changes its value, for example from 3 to 4, so
                // anything watching it sees a new value and can refresh.
                refreshTrigger.value = (refreshTrigger.value as Number).toInt() + 1
                // Each call returns a new instance, and the trigger has already been bumped by
                // that point.
                return `PortForwardListScreenKt$PortForwardListScreen$lambda$3$0$$inlined$onPauseOrDispose$1`()
            }
        }
    }
}
