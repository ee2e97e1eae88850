package org.talrelix.service

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.talrelix.R
import org.talrelix.terminal.UrlMatch

/** What a connection asks of the user; the console shows it inline and answers with a [PromptResponse]. */
sealed class PromptRequest {
    class BooleanPrompt(val instructions: String?, val message: String) : PromptRequest()

    class StringPrompt(val instructions: String?, val hint: String?, val isPassword: Boolean) : PromptRequest()

    class BiometricPrompt(val title: String) : PromptRequest()

    /** An unknown host key: accept it (stored for the host) or not. */
    class HostKeyFingerprintPrompt(val hostname: String, val keyType: String, val fingerprint: String) : PromptRequest()
}

sealed class PromptResponse {
    data class BooleanResponse(val value: Boolean) : PromptResponse()

    data class StringResponse(val value: String) : PromptResponse()
}

/** A server's login banner that holds URLs, kept until the user dismisses it. */
class AuthBanner(val id: Int, val sourceName: String, val message: String, val urls: List<UrlMatch>, val extra: String)

class AuthBannerQueue {
    val authBannerIds = AtomicInteger()

    @Suppress("PropertyName")
    val _authBanners = MutableStateFlow<List<AuthBanner>>(emptyList())
    val authBanners = _authBanners.asStateFlow()
}

/** Why a session ended. */
enum class DisconnectReason { USER, REMOTE, CONNECTION_FAILED, AUTHENTICATION_FAILED }

fun descriptionResource(reason: DisconnectReason?): Int = when (reason) {
    DisconnectReason.USER -> R.string.disconnect_reason_user
    DisconnectReason.CONNECTION_FAILED -> R.string.disconnect_reason_connection_failed
    DisconnectReason.AUTHENTICATION_FAILED -> R.string.disconnect_reason_auth_failed
    else -> R.string.disconnect_reason_remote
}
