/*
 * Prints a server authentication banner to the terminal and, when the banner contains URLs,
 * records it in a shared queue of limited size. receiveBanner trims the text and writes a header
 * and the banner through the transport's bridge. It then builds an AuthBanner that takes the next
 * id from the queue's counter. The banner is published with a compare-and-set retry loop, which
 * skips a banner already queued with the same source and text and keeps only the newest ten.
 */
package org.talrelix.transport

import org.talrelix.R
import org.talrelix.service.AuthBanner
import org.talrelix.util.UrlUtils

class AuthBannerCallback(
    private val ssh: SSH,
    private val sourceName: String,
) {
    fun receiveBanner(bannerText: String, extra: String) {
        // Blank or whitespace-only banners print nothing and are never queued.
        val trimmed = bannerText.trim()
        if (!trimmed.isEmpty()) {
            val transport: AbsTransport = ssh
            val manager = transport.manager
            // Falls back to a fixed English header when the manager or its resources are not
            // available.
            val header = manager?.res?.getString(R.string.terminal_auth_banner_header, sourceName)
                ?: ("[$sourceName] Authentication message:")

            transport.bridge?.outputLine(header)

            transport.bridge?.outputLine(trimmed)

            val urls = UrlUtils.extractUrls(trimmed)
            if (!urls.isEmpty()) {
                // Without a bridge, nothing was printed above and nothing is queued here.
                val authBannerQueue = transport.bridge?.authBannerQueue ?: return

                if (urls.isEmpty()) return

                // The id is taken before the duplicate check, so a banner that turns out to be a
                // duplicate still advances the counter.
                val banner = AuthBanner(
                    authBannerQueue.authBannerIds.incrementAndGet(),
                    sourceName,
                    trimmed,
                    urls,
                    extra,
                )

                val authBanners = authBannerQueue._authBanners
                // Each pass reads a snapshot and builds the new list from it. If another writer
                // replaced the list in the meantime, the compare-and-set fails and the pass
                // repeats with a fresh snapshot.
                while (true) {
                    val value = authBanners.value
                    var banners = value

                    // An identical banner from the same source is already queued
                    var duplicate = false
                    if (!banners.isEmpty()) {
                        val iterator = banners.iterator()
                        while (iterator.hasNext()) {
                            val queued = iterator.next()
                            if (queued.sourceName == sourceName && queued.message == trimmed) {
                                duplicate = true
                                break
                            }
                        }
                    }

                    // Keep only the ten most recent banners
                    if (!duplicate) {
                        // For example, with ten banners queued, adding an eleventh drops the
                        // oldest, so ten remain.
                        banners = banners.plus(banner).takeLast(10)
                    }
                    // For a duplicate, the unchanged snapshot is written back, and the loop ends
                    // as soon as the compare-and-set succeeds.
                    if (authBanners.compareAndSet(value, banners)) break
                }
            }
        }
    }
}
