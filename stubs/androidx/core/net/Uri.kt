// Stand-in for core-ktx's Uri helpers.
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
