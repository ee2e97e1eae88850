/*
 * Serves three SSH authentication callbacks, chosen by classId. With 0 it looks up a host by id
 * through the manager's host repository. With 1 it reports a failed public key by nickname, and
 * any other value reports a failed keyboard-interactive or password attempt. Each branch casts its
 * argument to its own type and throws ClassCastException on a mismatch.
 */
package org.talrelix.transport

import org.talrelix.R

class SshCallback0(
    private val transport: SSH,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val hostId = o as Long

                val manager = transport.manager
                // Returns null when the transport has no manager, so the caller gets the same
                // result as for an unknown host id.
                return if (manager != null) manager.hostRepository.findHostByIdBlocking(hostId) else null
            }
            1 -> {
                val nickname = o as String

                val bridge = transport.bridge
                if (bridge != null) {
                    // With no manager, the bridge is handed a null line instead of a message.
                    bridge.outputLine(transport.manager?.let { m -> m.res.getString(R.string.terminal_auth_pubkey_fail, nickname) })
                }
                return Unit
            }
            else -> {
                val method = o as String

                // Only the exact method name "keyboard-interactive" selects its own message. Every
                // other method string, for example "password", gets the password failure message.
                val messageId = if ("keyboard-interactive" == method) {
                    R.string.terminal_auth_ki_fail
                } else {
                    R.string.terminal_auth_pass_fail
                }
                val bridge = transport.bridge
                if (bridge != null) {
                    bridge.outputLine(transport.manager?.let { m -> m.res.getString(messageId) })
                }
                return Unit
            }
        }
    }
}
