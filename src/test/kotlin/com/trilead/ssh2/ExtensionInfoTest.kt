/*
 * Two Robolectric tests of ExtensionInfo, which is built from a number and a target. With 25 and a
 * RowSQLiteStatement, bindTo must replay the stored bindings into a SupportSQLiteProgram. With 9
 * and a DialogFragment, onChanged must place the fragment's view inside its dialog.
 */
package com.trilead.ssh2

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.LifecycleOwner
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.driver.SupportSQLiteStatement.RowSQLiteStatement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExtensionInfoTest {
    @Test
    fun bindToBindsEachValueAtItsIndex() {
        // Slot types 1-5 pick long, double, string, blob and null in turn. Slot 0 has type 0, and
        // the expected map has no key 0, so it must stay unbound.
        val row = RowSQLiteStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?)").apply {
            bindingTypes = intArrayOf(0, 1, 2, 3, 4, 5)
            longBindings = longArrayOf(0, 42, 0, 0, 0, 0)
            doubleBindings = doubleArrayOf(0.0, 0.0, 1.5, 0.0, 0.0, 0.0)
            stringBindings = arrayOf(null, null, null, "text", null, null)
            blobBindings = arrayOf(null, null, null, null, byteArrayOf(7), null)
        }
        // Each callback records its value under its index, and bindNull stores null under its key,
        // so index 5 must appear.
        val bound = sortedMapOf<Int, Any?>()
        ExtensionInfo(25, row).bindTo(object : SupportSQLiteProgram {
            override fun bindLong(index: Int, value: Long) { bound[index] = value }
            override fun bindDouble(index: Int, value: Double) { bound[index] = value }
            override fun bindString(index: Int, value: String) { bound[index] = value }
            // Bytes are stored as a List because arrays compare by identity and the assertEquals
            // would fail.
            override fun bindBlob(index: Int, value: ByteArray) { bound[index] = value.toList() }
            override fun bindNull(index: Int) { bound[index] = null }
        })
        assertEquals(mapOf(1 to 42L, 2 to 1.5, 3 to "text", 4 to listOf<Byte>(7), 5 to null), bound)
    }

    @Test
    fun dialogFragmentsViewGoesIntoItsDialogOnceTheViewOwnerArrives() {
        val context = RuntimeEnvironment.getApplication()
        val fragment = DialogFragment().apply {
            // Id 7 lets the assertion find this view again inside the dialog.
            view = TextView(context).apply { id = 7 }
            mDialog = Dialog(context)
        }
        ExtensionInfo(9, fragment).onChanged(object : LifecycleOwner {})
        // assertSame requires the dialog to hold this exact TextView instance, not an equal one.
        assertSame(fragment.view, fragment.mDialog!!.findViewById(7))
    }
}
