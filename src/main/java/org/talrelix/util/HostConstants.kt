package org.talrelix.util

/** The values of [org.talrelix.data.entity.Host.pubkeyId] that name no stored key. */
object HostConstants {
    /** Every loaded key may be offered. */
    const val PUBKEYID_ANY = -1L

    /** No key is offered. */
    const val PUBKEYID_NEVER = -2L
}
