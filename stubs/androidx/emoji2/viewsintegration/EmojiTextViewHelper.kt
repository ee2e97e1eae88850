// Stand-in for androidx.emoji2's EmojiTextViewHelper: its skipping helper leaves the TextView as it is.
package androidx.emoji2.viewsintegration

import android.widget.TextView

class EmojiTextViewHelper {
    class SkippingHelper19(val textView: TextView)
}
