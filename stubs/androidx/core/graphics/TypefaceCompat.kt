// Stand-in for R8's outlined ContentInfo.Builder calls.
package androidx.core.graphics

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object `TypefaceCompat$$ExternalSyntheticApiModelOutline6` {
    @JvmStatic
    fun m(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun m(builder: ContentInfo.Builder, extras: Bundle?): ContentInfo.Builder = builder.setExtras(extras)

    @JvmStatic
    fun m(builder: ContentInfo.Builder, flags: Int): ContentInfo.Builder = builder.setFlags(flags)

    @JvmStatic
    fun m(builder: ContentInfo.Builder, linkUri: Uri?): ContentInfo.Builder = builder.setLinkUri(linkUri)
}
