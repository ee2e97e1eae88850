/*
 * Wraps one object in the field signatureAlgorithmsAccepted and records in classId which role that
 * object plays. Each constructor sets both fields. The byte constructor builds the object from
 * classId, and the others take it from their arguments. Every method that uses the field casts it
 * to the single type its role needs, so a method called on an instance of another role throws at
 * the cast. One path links two roles: build() turns the stored ContentInfo.Builder into a
 * ContentInfo and wraps it in a new classId 11 instance, which getClip, getFlags, getSource,
 * getWrapped and toString then read.
 */
package com.trilead.ssh2

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.`Toolbar$2`
import androidx.collection.`ObjectListKt$$ExternalSyntheticOutline0`
import androidx.collection.internal.Lock
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.retain.ManagedRetainedValuesStore
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.retain.impl.PreconditionsKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.input.pointer.util.Lsq2VelocityTracker
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.node.HitTestResultKt
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SortedSet
import androidx.compose.ui.text.platform.`DefaultImpl$getFontLoadState$initCallback$1`
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.Velocity
import androidx.core.graphics.`TypefaceCompat$$ExternalSyntheticApiModelOutline6`
import androidx.core.os.BundleCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ContentInfoCompat.BuilderCompat
import androidx.core.view.ContentInfoCompat.Compat
import androidx.core.view.MenuHostHelper
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.room.`TriggerBasedInvalidationTracker$createFlow$1$2`
import androidx.room.concurrent.FileLock
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.sqlite.driver.SupportSQLiteStatement.RowSQLiteStatement

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.trilead.ssh2.transport.`HappyEyeballsConnector$$ExternalSyntheticLambda1`

import java.lang.ref.WeakReference
import java.util.Collections

import androidx.sqlite.driver.StringsKt

import androidx.room.FlowKt
import androidx.room.StateFlowImpl

import org.talrelix.transport.`Local$$ExternalSyntheticLambda0`

/**
 * The class implements many unrelated interfaces, but for a given instance only the members that
 * match its stored object can run without a cast failure.
 */
class ExtensionInfo : RetainedValuesStore,
    BuilderCompat,
    Compat,
    Observer<Any?>,
    ProfileInstaller.DiagnosticsCallback,
    SQLiteDriver,
    SupportSQLiteQuery {
  // Selects which role this instance plays; the wrapped object depends on it.
  @JvmField val classId: Int
  /**
   * Must hold the type that the calling method casts to. It can be null: the (Int, Char)
   * constructor leaves it unset, and hide and show treat null as nothing to do.
   */
  @JvmField var signatureAlgorithmsAccepted: Any? = null

  /**
   * The marker byte is never read and only tells this overload apart. The cases build the object
   * for classId 2, 3, 5, 6, 7 and 14. Every other classId, 0 included, gets a fresh
   * Lsq2VelocityTracker, which is the object calculateVelocity_AH228Gc expects.
   */
  constructor(marker: Byte, classId: Int) {
    this.classId = classId
    when (classId) {
      2 -> {
        // This is ordered by HitTestResultKt.DepthComparator, and add, remove and toString for
        // classId 2 all work on it.
        signatureAlgorithmsAccepted = SortedSet(HitTestResultKt.DepthComparator)
      }
      3 -> {
        val retainedValuesStore = ManagedRetainedValuesStore()
        signatureAlgorithmsAccepted = retainedValuesStore
        // A store that is already disposed is kept without being marked composed. Otherwise a
        // store that is already composed is rejected, and unused exited values are purged before
        // the composed flag is set to true.
        if (!retainedValuesStore.isDisposed) {
          if (retainedValuesStore.isContentComposed) {
            PreconditionsKt.throwIllegalStateException("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
          }
          retainedValuesStore.purgeUnusedExitedValues()
          retainedValuesStore.isContentComposed = true
        }
      }
      // A mutable state that starts as false.
      5 ->
          signatureAlgorithmsAccepted =
              Updater.`mutableStateOf$default`(false)
      6 -> {
        signatureAlgorithmsAccepted = Region()
      }
      7 -> {
        // Android P (API 28) and later get the Lock(13) variant, and lower levels get Lock(14).
        signatureAlgorithmsAccepted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Lock(13) else Lock(14)
      }
      14 -> {
        // API 26 and later get the Api26 provider and lower levels the Api19 one; both are given
        // this instance.
        signatureAlgorithmsAccepted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26(this)
            } else {
              AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19(this)
            }
      }
      else ->
          signatureAlgorithmsAccepted =
              Lsq2VelocityTracker()
    }
  }

  /**
   * An unattached node is rejected through throwIllegalStateException before the set is touched,
   * so only attached nodes enter the depth-ordered set.
   */
  fun add(layoutNode: LayoutNode) {
    if (!layoutNode.isAttached()) {
      InlineClassHelperKt.throwIllegalStateException(
          "DepthSortedSet.add called on an unattached node"
      )
    }
    (signatureAlgorithmsAccepted as SortedSet).add(layoutNode)
  }

  /**
   * Adds nothing to the node info.
   */
  fun addExtraDataToAccessibilityNodeInfo(
      virtualViewId: Int,
      accessibilityNodeInfoCompat: AccessibilityNodeInfoCompat?,
      str: String?,
      bundle: Bundle?,
  ) {
  }

  /**
   * Index i serves both as the array slot and as the 1-based SQLite parameter index, so slot 0 is
   * never read. Type code 1 binds a long, 2 a double, 3 a string, 4 a blob and 5 a null. Any other
   * code, such as 0, binds nothing. A null string or blob under code 3 or 4 throws at !!. For
   * example, bindingTypes of size 3 binds parameters 1 and 2.
   */
  override fun bindTo(statement: SupportSQLiteProgram) {
    val rowSQLiteStatement = this.signatureAlgorithmsAccepted as RowSQLiteStatement

    val len = rowSQLiteStatement.bindingTypes.size
    var i = 1
    while (i < len) {
      when (rowSQLiteStatement.bindingTypes[i]) {
        1 -> statement.bindLong(i, rowSQLiteStatement.longBindings[i])
        2 -> statement.bindDouble(i, rowSQLiteStatement.doubleBindings[i])
        3 -> {
          statement.bindString(i, rowSQLiteStatement.stringBindings[i]!!)
        }
        4 -> statement.bindBlob(i, rowSQLiteStatement.blobBindings[i]!!)
        5 -> statement.bindNull(i)
      }
      i++
    }
  }

  /**
   * The ContentInfo built from the stored builder goes through the ContentInfo constructor
   * (classId 11), so the ContentInfoCompat wraps an instance whose getters and toString read it.
   */
  override fun build(): ContentInfoCompat =
      ContentInfoCompat(
          ExtensionInfo(
              (this.signatureAlgorithmsAccepted as ContentInfo.Builder).build()
          )
      )

  /**
   * Both components must be above zero. Zero, negative values and NaN all fail, because NaN > 0 is
   * false; for example, (1000, 0) is rejected because Y is not positive. Each axis tracker is
   * given its own component, and the two results are packed into one Velocity.
   */
  fun calculateVelocity_AH228Gc(maximumVelocity: Long): Long {
    val tracker = this.signatureAlgorithmsAccepted as Lsq2VelocityTracker
    if (!(Velocity.getX_impl(maximumVelocity) > 0.0f) || !(Velocity.getY_impl(maximumVelocity) > 0.0f)) {
      InlineClassHelperKt.throwIllegalStateException(
          "maximumVelocity" +
              " should be a positive value. You specified=" +
              Velocity.toString_impl(maximumVelocity)
      )
    }
    return BundleCompat.Velocity(
        tracker.xVelocityTracker.calculateVelocity(Velocity.getX_impl(maximumVelocity)),
        tracker.yVelocityTracker.calculateVelocity(Velocity.getY_impl(maximumVelocity)),
    )
  }

  /**
   * Works only on the IntArray flow made by the size constructor (classId 24) and forwards
   * collection to that flow's own collect.
   */
  suspend fun collect(collector: `TriggerBasedInvalidationTracker$createFlow$1$2`) {
    @Suppress("UNCHECKED_CAST")
    val flow = signatureAlgorithmsAccepted as StateFlowImpl<IntArray>
    flow.collect(collector)
  }

  /**
   * No virtual nodes are offered: this and findFocus always return null, and performAction always
   * returns false.
   */
  fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? = null

  fun findFocus(focus: Int): AccessibilityNodeInfoCompat? = null

  /**
   * This getter, getFlags and getSource need the ContentInfo held by a classId 11 instance.
   */
  override fun getClip(): ClipData = (signatureAlgorithmsAccepted as ContentInfo).clip

  override fun getFlags(): Int = (signatureAlgorithmsAccepted as ContentInfo).flags

  fun getFontLoadState(): State<Boolean> {
    val emojiCompat = EmojiCompat.get()

    // A load that has succeeded returns a constant true and registers no callback.
    if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) return ImmutableBool(true)

    // The state starts as false, and the init callback receives both this state and this instance,
    // so any later change comes from that callback.
    val state = Updater.`mutableStateOf$default`(false)
    emojiCompat.registerInitCallback(`DefaultImpl$getFontLoadState$initCallback$1`(state, this))
    return state
  }

  override fun getSource(): Int = (signatureAlgorithmsAccepted as ContentInfo).source

  /**
   * Needs a stored RowSQLiteStatement, the same object bindTo reads.
   */
  override fun getSql(): String = (signatureAlgorithmsAccepted as RowSQLiteStatement).sql

  override fun getWrapped(): ContentInfo {
    return this.signatureAlgorithmsAccepted as ContentInfo
  }

  /**
   * Always reports a connection pool, whatever helper is stored.
   */
  override fun hasConnectionPool(): Boolean = true

  /**
   * Uses the input method service of the view's own context and hides the soft input for that
   * view's window token.
   */
  fun hide() {
    val view: View? = this.signatureAlgorithmsAccepted as View?
    if (view != null) {
      val context = view.getContext()
      val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }
  }

  /**
   * Forwards to the fragment manager of the stored host callbacks.
   */
  fun noteStateNotSaved() {
    (signatureAlgorithmsAccepted as FragmentActivity.HostCallbacks).mFragmentManager.noteStateNotSaved()
  }

  /**
   * The value must be a LifecycleOwner or null, or the cast throws before anything else runs.
   */
  override fun onChanged(value: Any?) {
    val lifecycleOwner = value as LifecycleOwner?
    val dialogFragment = this.signatureAlgorithmsAccepted as DialogFragment
    // A null owner is ignored. While the fragment shows a dialog, a non-null owner puts the
    // fragment's view into the dialog, and throws when the fragment has no view.
    if (lifecycleOwner != null && dialogFragment.mShowsDialog) {
      val view = dialogFragment.view ?: throw IllegalStateException(
          ("Fragment " +
              dialogFragment +
              " did not return a View from onCreateView() or this was called before onCreateView().")
      )
      // A fragment with no dialog gets nothing set, but the view check above has already run and
      // can still throw.
      dialogFragment.mDialog?.setContentView(view)
    }
  }

  /**
   * Logs at debug level under the ProfileInstaller tag and does nothing else.
   */
  override fun onDiagnosticReceived() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  /**
   * Codes that are not listed, such as 0 or 9, produce an empty message.
   */
  override fun onResultReceived(code: Int, data: Any?) {
    val str =
        when (code) {
          1 -> "RESULT_INSTALL_SUCCESS"
          2 -> "RESULT_ALREADY_INSTALLED"
          3 -> "RESULT_UNSUPPORTED_ART_VERSION"
          4 -> "RESULT_NOT_WRITABLE"
          5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
          6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
          7 -> "RESULT_IO_EXCEPTION"
          8 -> "RESULT_PARSE_EXCEPTION"
          10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
          11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
          else -> ""
        }

    // Codes 6, 7 and 8 log as errors with data as the throwable, so data must be a Throwable or
    // null for them. All other codes log at debug level and ignore data. In both cases the code is
    // then set as the receiver's result code.
    when (code) {
      6,
      7,
      8, -> Log.e("ProfileInstaller", str, data as Throwable?)
      else -> Log.d("ProfileInstaller", str)
    }
    (this.signatureAlgorithmsAccepted as ProfileInstallReceiver).setResultCode(code)
  }

  /**
   * A helper with no database name accepts only ":memory:". A named helper accepts an exact match,
   * or a fileName whose substringAfterLast$default result equals that of the configured name. Any
   * mismatch is reported through the HappyEyeballsConnector lambda call and the method returns
   * null.
   */
  override fun open(fileName: String): SQLiteConnection? {
    val helper = this.signatureAlgorithmsAccepted as SupportSQLiteOpenHelper
    val name = helper.getDatabaseName()
    if (name == null) {
      if (fileName != ":memory:") {
        `HappyEyeballsConnector$$ExternalSyntheticLambda1`.m(
            `ObjectListKt$$ExternalSyntheticOutline0`.m(
                "This driver is configured to open an in-memory database but a file-based named '",
                fileName,
                "' was requested.",
            )
        )
        return null
      }
    } else if (name != fileName &&
               StringsKt.`substringAfterLast$default`(name) !=
              StringsKt.`substringAfterLast$default`(fileName)
        ) {
      `HappyEyeballsConnector$$ExternalSyntheticLambda1`.m(
          "This driver is configured to open a database named '",
          helper.getDatabaseName(),
          "' but '",
          fileName,
          "' was requested.",
      )
      return null
    }
    // Each accepted call wraps the helper's writable database in a new SupportSQLiteConnection.
    return SupportSQLiteConnection(helper.getWritableDatabase())
  }

  fun performAction(virtualViewId: Int, action: Int, bundle: Bundle?): Boolean = false

  /**
   * Uses the same attachment check as add and returns whatever the set's remove returns.
   */
  fun remove(layoutNode: LayoutNode): Boolean {
    if (!layoutNode.isAttached()) {
      InlineClassHelperKt.throwIllegalStateException(
          "DepthSortedSet.remove called on an unattached node"
      )
    }
    return (signatureAlgorithmsAccepted as SortedSet).remove(layoutNode)
  }

  /**
   * Replaces the classId 6 region with the rectangle's left, top, right and bottom edges.
   */
  fun set(intRect: IntRect) {
    val region: Region = signatureAlgorithmsAccepted as Region;
    region.set(intRect.left, intRect.top, intRect.right, intRect.bottom)
  }

  /**
   * This setter, setFlags and setLinkUri each pass their value to the stored ContentInfo.Builder
   * through the helper overload for that argument type, before build() reads the builder.
   */
  override fun setExtras(bundle: Bundle?) {
    val builder = this.signatureAlgorithmsAccepted as ContentInfo.Builder
    `TypefaceCompat$$ExternalSyntheticApiModelOutline6`.m(builder, bundle)
  }

  override fun setFlags(flags: Int) {
    val builder = this.signatureAlgorithmsAccepted as ContentInfo.Builder
    `TypefaceCompat$$ExternalSyntheticApiModelOutline6`.m(builder, flags)
  }

  override fun setLinkUri(uri: Uri?) {
    val builder = this.signatureAlgorithmsAccepted as ContentInfo.Builder
    `TypefaceCompat$$ExternalSyntheticApiModelOutline6`.m(builder, uri)
  }

  /**
   * A null field does nothing. A view that is in edit mode or is a text editor requests focus and
   * becomes the target; otherwise the view that has focus in its root is the target. With no such
   * view, the root's android.R.id.content view is used. Nothing is posted unless the target has
   * window focus.
   */
  fun show() {
    val view: View? = this.signatureAlgorithmsAccepted as View?
    if (view != null) {
      var target: View?
      if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
        target = view.getRootView().findFocus()
      } else {
        view.requestFocus()
        target = view
      }
      if (target == null) {
        target = view.getRootView().findViewById<View>(android.R.id.content)
      }
      if (target != null && target.hasWindowFocus()) {
        target.post(`Local$$ExternalSyntheticLambda0`(10, target))
      }
    }
  }

  /**
   * Only classIds 2 and 11 have their own text; every other role falls back to the default
   * toString.
   */
  override fun toString(): String =
      when (classId) {
        2 -> (signatureAlgorithmsAccepted as SortedSet).toString()
        11 -> "ContentInfoCompat{" + (signatureAlgorithmsAccepted as ContentInfo) + "}"
        else -> super.toString()
      }

  /**
   * Stores obj unchanged. The View constructor uses this overload below API 30 with classId 12, so
   * that nested instance's show and hide cast the field straight to View.
   */
  constructor(classId: Int, obj: Any?) {
    this.classId = classId
    this.signatureAlgorithmsAccepted = obj
  }

  /**
   * The driver role: open and hasConnectionPool rely on this helper.
   */
  constructor(supportSQLiteOpenHelper: SupportSQLiteOpenHelper) {
    this.classId = 26
    this.signatureAlgorithmsAccepted = supportSQLiteOpenHelper
  }

  constructor(saveableStateHolder: SaveableStateHolder) {
    this.classId = 22
    // The holder is kept only through a weak reference, so this instance does not keep it
    // reachable.
    this.signatureAlgorithmsAccepted = WeakReference(saveableStateHolder)
  }

  constructor(set: Set<*>) {
    this.classId = 0
    // This is a read-only view, so later changes to the original set still show through it.
    this.signatureAlgorithmsAccepted = Collections.unmodifiableSet(set)
  }

  constructor(view: View) {
    this.classId = 13
    // From API 30 a keyboard controller holding the view is stored; below that, a nested classId
    // 12 instance wraps the view.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val controller = SoftwareKeyboardControllerCompat.Impl30(12, view)
      controller.mView = view
      signatureAlgorithmsAccepted = controller
    } else {
      signatureAlgorithmsAccepted = ExtensionInfo(12, view)
    }
  }

  /**
   * The char only selects this overload. The field stays null, so methods that cast it to a
   * non-null type throw, while hide and show do nothing.
   */
  constructor(classId: Int, c: Char) {
    this.classId = classId
  }

  /**
   * Stores an EmojiTextViewHelper.SkippingHelper19 built from the text view.
   */
  constructor(textView: TextView) {
    this.classId = 19
    this.signatureAlgorithmsAccepted = EmojiTextViewHelper.SkippingHelper19(textView)
  }

  constructor(text: EditText) {
    this.classId = 18
    this.signatureAlgorithmsAccepted = FileLock(text)
  }

  constructor(contentUri: Uri, clipDescription: ClipDescription, linkUri: Uri) {
    this.classId = 15
    // API 25 and later store the platform-backed implementation, and lower levels store a
    // MenuHostHelper built from the same three values.
    signatureAlgorithmsAccepted =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
          InputContentInfoCompat.InputContentInfoCompatApi25Impl(contentUri, clipDescription, linkUri)
        } else {
          MenuHostHelper(contentUri, clipDescription, linkUri, 15)
        }
  }

  /**
   * The ContentInfo role, which getClip, getFlags, getSource, getWrapped and toString read.
   */
  constructor(contentInfo: ContentInfo) {
    this.classId = 11
    signatureAlgorithmsAccepted = contentInfo
  }

  constructor(size: Int) {
    this.classId = 24
    // Starts as size zeros. A negative size throws NegativeArraySizeException.
    this.signatureAlgorithmsAccepted = FlowKt.MutableStateFlow(IntArray(size))
  }

  /**
   * The builder role: build and the three setters cast the stored object to ContentInfo.Builder.
   */
  constructor(clipData: ClipData, source: Int) {
    this.classId = 10
    this.signatureAlgorithmsAccepted = `TypefaceCompat$$ExternalSyntheticApiModelOutline6`.m(clipData, source)
  }

  constructor(sideSheetBehavior: SideSheetBehavior<*>) {
    // Stores the side sheet behavior and creates a lambda that receives this instance.
    this.classId = 29
    this.signatureAlgorithmsAccepted = sideSheetBehavior
    `Local$$ExternalSyntheticLambda0`(15, this)
  }

  constructor(bottomSheetBehavior: BottomSheetBehavior<*>) {
    // Stores the bottom sheet behavior and creates a Toolbar$2 object that receives this instance.
    this.classId = 28
    this.signatureAlgorithmsAccepted = bottomSheetBehavior
    `Toolbar$2`(7, this)
  }
}
