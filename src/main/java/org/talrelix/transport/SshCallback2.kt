/*
 * Runs one deferred action chosen by classId, using four untyped captures that each branch casts
 * to the types it needs. The actions are: building the SSH authentication identities for a host,
 * retargeting a Float infinite-transition animation, focusing an editable and showing the
 * keyboard, and updating dialog parameters. The rest handle notification actions, restore notices,
 * apply a terminal resize from text fields, and collect URLs from the terminal view. Callers must
 * supply the captures in the order the branch expects, or a cast throws ClassCastException. Return
 * values differ by branch: a list, true, or Unit.
 */
package org.talrelix.transport

import android.content.Context

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FloatToVector
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper

import com.trilead.ssh2.Connection

import java.security.KeyPair

import org.talrelix.R
import org.talrelix.data.entity.Host
import org.talrelix.data.entity.Pubkey
import org.talrelix.service.ConnectionNotifier
import org.talrelix.service.TerminalBridge
import org.talrelix.service.TerminalManager
import org.talrelix.terminal.UrlScanScope
import org.talrelix.ui.components.TerminalKeyboardLambda24
import org.talrelix.util.HostConstants

import timber.log.Timber

class SshCallback2(
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val classId: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val host = firstCapture as Host
                // Each triple holds a key nickname, its holder and its unlocked key pair, and
                // branch 0 reads them in that order.
                val loadedKeys = secondCapture as List<Triple<String, TerminalManager.KeyHolder, KeyPair>>
                val ssh = thirdCapture as SSH
                val connection = fourthCapture as Connection

                // PUBKEYID_NEVER leaves the list empty. PUBKEYID_ANY offers every loaded key, and
                // any other value is treated as the id of one stored key.
                val pubkeyId = host.pubkeyId
                // The empty list is also the result when the chosen key is missing, cannot be
                // unlocked, or yields no identity.
                var result: Any? = emptyList<AuthenticationIdentity>()

                if (pubkeyId != HostConstants.PUBKEYID_NEVER) {
                    if (pubkeyId == HostConstants.PUBKEYID_ANY) {
                        val list = ArrayList<AuthenticationIdentity>()
                        // Identities follow the order of loadedKeys; keys for which
                        // createAuthenticationIdentity returns null are left out.
                        for (triple in loadedKeys) {
                            val nickname = triple.first
                            val keyPair = triple.third
                            val holder = triple.second
                            val identity = ssh.createAuthenticationIdentity(
                                connection,
                                nickname,
                                keyPair,
                                holder.pubkey,
                                SshCallback11(ssh, nickname, holder, 0),
                            )
                            if (identity != null) {
                                list.add(identity)
                            }
                        }
                        result = list
                    } else {
                        val manager = ssh.manager
                        var holder: Any? = null

                        // A blocking lookup. Without a manager, the key is treated as missing and
                        // an invalid-key message is printed.
                        val pubkey: Pubkey? = if (manager != null) manager.pubkeyRepository.getByIdBlocking(host.pubkeyId) else null
                        if (pubkey == null) {
                            val bridge = ssh.bridge
                            if (bridge != null) {
                                bridge.outputLine(ssh.manager?.let { m -> m.res.getString(R.string.terminal_auth_pubkey_invalid) })
                            }
                        } else {
                            var keyPair: KeyPair? = null

                            try {
                                keyPair = ssh.getOrUnlockKey(pubkey)
                            } catch (e: AuthenticationCancelledException) {
                                throw e
                            } catch (e: Exception) {
                                Timber.w(e, "Unable to unlock public key '%s'", pubkey.nickname)
                                val bridge2 = ssh.bridge
                                if (bridge2 != null) {
                                    bridge2.outputLine(ssh.manager?.let { m -> m.res.getString(R.string.terminal_auth_pubkey_fail, pubkey.nickname) })
                                }
                            }

                            if (keyPair != null) {
                                val manager3 = ssh.manager
                                if (manager3 != null) {
                                    val loadedKeypairs: MutableMap<String, TerminalManager.KeyHolder>? = manager3.loadedKeypairs
                                    if (loadedKeypairs != null) {
                                        // holder stays null when there is no manager or key map,
                                        // or no key is loaded under this nickname. It is passed on
                                        // as it is.
                                        holder = loadedKeypairs.get(pubkey.nickname)
                                    }
                                }
                                val identity2 = ssh.createAuthenticationIdentity(
                                    connection,
                                    pubkey.nickname,
                                    keyPair,
                                    pubkey,
                                    SshCallback11(holder, ssh, pubkey, 11),
                                )
                                if (identity2 != null) {
                                    // This path yields at most one identity.
                                    result = listOf(identity2)
                                }
                            }
                        }
                    }
                }
                return result
            }
            1 -> {
                val from = firstCapture as Float
                val state = secondCapture as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
                val to = thirdCapture as Float
                val spec = fourthCapture as InfiniteRepeatableSpec<Float>

                // The animation is rebuilt only when either endpoint changed. Calling again with
                // the same endpoints leaves the running animation untouched.
                if (!from.equals(state.initialValue) || !to.equals(state.targetValue)) {
                    state.initialValue = from
                    state.targetValue = to
                    state.animation = TargetBasedAnimation(
                        animationSpec = spec,
                        typeConverter = FloatToVector,
                        initialValue = from,
                        targetValue = to,
                        initialVelocityVector = null,
                    )
                    // These flags make the transition refresh its children and restart this
                    // animation from the new start value on the next frame.
                    state.infiniteTransition.refreshChildNeeded = true
                    state.isFinished = false
                    state.startOnTheNextFrame = true
                }
                return Unit
            }
            2 -> {
                val name = firstCapture as String
                val requester = secondCapture as FocusRequester
                val lambda = thirdCapture as TerminalKeyboardLambda24
                val controller = fourthCapture as SoftwareKeyboardController?

                if ("PrimaryEditable" == name) {
                    requester.requestFocus()
                }

                lambda.invoke()

                if ("PrimaryEditable" == name && controller != null) {
                    controller.show()
                }
                // Returns true for every name.
                return true
            }
            3 -> {
                val wrapper = firstCapture as DialogWrapper
                // Passes the dismiss callback, dialog properties and layout direction to the
                // wrapper.
                wrapper.updateParameters(
                    secondCapture as Function0<Unit>,
                    thirdCapture as DialogProperties,
                    fourthCapture as LayoutDirection,
                )
                return Unit
            }
            4 -> {
                val action = firstCapture as String?
                val notifier = secondCapture as ConnectionNotifier
                val context = thirdCapture as Context
                val sessionId = fourthCapture as String

                // A null action skips all handling and goes straight to the refresh below.
                if (action != null) {
                    val hashCode = action.hashCode()
                    // A hash match alone does nothing; each branch still requires an exact match
                    // on the action string.
                    if (hashCode != -420746463) {
                        if (hashCode != -420583549) {
                            if (hashCode == 1925520069 && action == "org.talrelix.notification.SEEN_ALL") {
                                // Copying the keys first lets clearNotice change the notice map
                                // while this loop walks the copy.
                                for (noticeId in notifier.notices.keys.toList()) {
                                    notifier.clearNotice(context, noticeId)
                                }
                            }
                        } else if (action == "org.talrelix.notification.SEEN") {
                            // Clears only the notice of the session named in the capture.
                            notifier.clearNotice(context, sessionId)
                        }
                    } else if (action == "org.talrelix.notification.MUTE") {
                        // Only mute a session that is still known to the notifier
                        val sessions = notifier.sessions
                        if (!sessions.isEmpty()) {
                            val iterator = sessions.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().id == sessionId) {
                                    notifier.muted.add(sessionId)
                                    break
                                }
                            }
                        }

                        // The notice is cleared even when no known session matches, so an unknown
                        // id loses its notice without being muted.
                        notifier.clearNotice(context, sessionId)
                    }
                }

                // Runs for every action, including null and unrecognised ones.
                notifier.refresh(context)
                return Unit
            }
            5 -> {
                val notifier = firstCapture as ConnectionNotifier
                val context = secondCapture as Context
                val function = thirdCapture as Function0<kotlin.Unit>
                val function1 = fourthCapture as Function0<kotlin.Unit>

                // function1 runs even if restoring or function throws. If restoreNotices throws,
                // function is skipped.
                try {
                    notifier.restoreNotices(context)
                    function.invoke()
                } finally {
                    function1.invoke()
                }
                return Unit
            }
            6 -> {
                val resize = firstCapture as Function2<Int, Int, kotlin.Unit>
                val dismiss = secondCapture as Function0<kotlin.Unit>
                val columnsText = thirdCapture as MutableState<String>
                val rowsText = fourthCapture as MutableState<String>
                // Both fields must parse to positive integers. For example, "80" and "24" call
                // resize(80, 24) and then dismiss, while "0", "-5" or "abc" in either field
                // does nothing.
                val columns = columnsText.value.toIntOrNull()
                val rows = rowsText.value.toIntOrNull()
                if ((columns != null && columns > 0) && (rows != null && rows > 0)) {
                    resize.invoke(columns, rows)
                    // Dismissing happens only after resize returns, so a throwing resize leaves
                    // the dialog open.
                    dismiss.invoke()
                }
                return Unit
            }
            else -> {
                val bridge = firstCapture as TerminalBridge?
                val menu = secondCapture as MutableState<Boolean>
                val urls = thirdCapture as MutableState<List<String>>
                val urlScan = fourthCapture as MutableState<Boolean>
                // The menu closes first, even when there is no bridge.
                menu.value = false
                if (bridge != null) {
                    // Without a bridge, urls and urlScan keep their previous values. With one, the
                    // found URL strings replace the list in the order getUrls returns them, and
                    // urlScan is then set to true.
                    val found = bridge.terminalEmulator.getUrls(UrlScanScope.CurrentView)
                    val list = ArrayList<String>()
                    for (url in found) {
                        list.add(url.url)
                    }
                    urls.value = list
                    urlScan.value = true
                }
                return Unit
            }
        }
    }
}
