/*
 * Hosts the app's whole UI in NavGraph and serves the two ways it is launched. A launcher asking
 * for a shortcut sets makingShortcut, and NavGraph then calls returnShortcut, which hands back the
 * shortcut and ends the activity. A host shortcut's data URI carries the host id that NavGraph
 * starts with. onStart and onStop report the app coming to and leaving the foreground to
 * TerminalManager.
 */
package org.talrelix

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import org.talrelix.data.entity.Host
import org.talrelix.service.TerminalManager
import org.talrelix.ui.common.ColorOption
import org.talrelix.ui.navigation.NavGraph
import org.talrelix.util.IconStyle

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started by the launcher for a shortcut, or by a shortcut of a host.
        val makingShortcut = intent.action == Intent.ACTION_CREATE_SHORTCUT
        val startHostId = intent.data?.takeIf { it.scheme == SHORTCUT_SCHEME }?.lastPathSegment?.toLongOrNull()
        setContent { MaterialTheme { NavGraph(makingShortcut = makingShortcut, startHostId = startHostId, onShortcut = ::returnShortcut) } }
        // Sessions in the background are told of by notifications, which Android 13 and later show only when allowed.
        val permission = Manifest.permission.POST_NOTIFICATIONS
        // Asks only on first creation: an activity recreated after a rotation has saved state and
        // is not asked again.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= 33 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), 0)
        }
    }

    /** Hands the launcher the shortcut of [host]: its intent opens the host's console. */
    private fun returnShortcut(host: Host, name: String, style: IconStyle, color: ColorOption) {
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("$SHORTCUT_SCHEME://host/${host.id}"), this, MainActivity::class.java)
        // Draws a 48 by 48 icon. FILLED paints it all, OUTLINED draws a 6-pixel border from 4 to
        // 44, and TEXT draws the name's first letter in upper case, so an empty name draws
        // nothing. parseColor throws on a hex value it cannot read.
        val icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { this.color = Color.parseColor(color.hexValue) }
        when (style) {
            IconStyle.FILLED -> icon.eraseColor(paint.color)
            IconStyle.OUTLINED -> Canvas(icon).drawRect(4f, 4f, 44f, 44f, paint.apply { this.style = Paint.Style.STROKE; strokeWidth = 6f })
            IconStyle.TEXT -> Canvas(icon).drawText(name.take(1).uppercase(), 12f, 38f, paint.apply { textSize = 36f })
        }
        @Suppress("DEPRECATION")
        setResult(
            RESULT_OK,
            Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch).putExtra(Intent.EXTRA_SHORTCUT_NAME, name).putExtra(Intent.EXTRA_SHORTCUT_ICON, icon),
        )
        finish()
    }

    override fun onStart() {
        super.onStart()
        TerminalManager.get(this).onForeground()
    }

    override fun onStop() {
        TerminalManager.get(this).onBackground()
        super.onStop()
    }

    companion object {
        const val SHORTCUT_SCHEME = "talrelix"
    }
}
