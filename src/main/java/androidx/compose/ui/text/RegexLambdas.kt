package androidx.compose.ui.text

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The app's link opener under the name its compiled code gives it (id 15, help's link button): views [target]. */
class `Regex$$ExternalSyntheticLambda0`(private val context: Context, private val target: String, private val id: Byte) : () -> Unit {
    override fun invoke() = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
}
