/*
 * Applies one captured string in a way chosen by classId. Branch 0 logs an authentication failure.
 * Branch 7 asks a SQLite connection whether a color scheme with that name exists. Every other
 * branch writes accessibility semantics onto a Compose SemanticsPropertyReceiver. All branches
 * return Unit except 7, which returns a Boolean, and a mismatched argument type makes the cast
 * throw ClassCastException.
 */
package org.talrelix.transport

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.sqlite.SQLiteConnection

import timber.log.Timber

class SshCallback10(
    private val text: String,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val e = o as Exception
                // The exception is attached to the log entry, and the text fills the %s
                // placeholder.
                Timber.e(e, "Connection failed during authentication for %s", text)
                return Unit
            }
            1 -> {
                val semanticsPropertyReceiver = o as SemanticsPropertyReceiver
                semanticsPropertyReceiver.paneTitle = text
                return Unit
            }
            2 -> {
                val semanticsPropertyReceiver = o as SemanticsPropertyReceiver
                semanticsPropertyReceiver.contentDescription = text
                // Pairing the description with the Image role makes accessibility services present
                // the node as an image.
                semanticsPropertyReceiver.role = Role.Image
                return Unit
            }
            3 -> {
                val semanticsPropertyReceiver = o as SemanticsPropertyReceiver
                // An assertive live region makes accessibility services announce changes to this
                // pane at once, interrupting current speech.
                semanticsPropertyReceiver.liveRegion = LiveRegionMode.Assertive
                semanticsPropertyReceiver.paneTitle = text
                return Unit
            }
            4 -> {
                val semanticsPropertyReceiver = o as SemanticsPropertyReceiver
                semanticsPropertyReceiver.liveRegion = LiveRegionMode.Assertive
                semanticsPropertyReceiver.paneTitle = text
                return Unit
            }
            5 -> {
                val semanticsPropertyReceiver = o as SemanticsPropertyReceiver
                // Marks the node as being in an error state, with the text as the error
                // description.
                semanticsPropertyReceiver.set(SemanticsProperties.Error, text)
                return Unit
            }
            6 -> {
                val semanticsPropertyReceiver = o as SemanticsPropertyReceiver
                // Sets only the description; unlike branch 2 and the default branch, no role is
                // assigned.
                semanticsPropertyReceiver.contentDescription = text
                return Unit
            }
            7 -> {
                val connection = o as SQLiteConnection

                // Checks whether a color scheme with this name exists, ignoring case
                val statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM color_schemes WHERE LOWER(name) = LOWER(?) AND (? IS NULL OR id != ?))")

                try {
                    statement.bindText(1, text)
                    // Binding null to both id slots makes "? IS NULL" true, so no row is excluded.
                    // For example, "Solarized" matches a stored "solarized".
                    statement.bindNull(2)
                    statement.bindNull(3)
                    // EXISTS yields exactly one row holding 0 or 1, so the result is true only
                    // when that value is non-zero.
                    return statement.step() && statement.getLong(0).toInt() != 0
                } finally {
                    // The statement is closed even when binding or stepping throws.
                    statement.close()
                }
            }
            else -> {
                val semanticsPropertyReceiver = o as SemanticsPropertyReceiver
                semanticsPropertyReceiver.contentDescription = text
                semanticsPropertyReceiver.role = Role.Button
                return Unit
            }
        }
    }
}
