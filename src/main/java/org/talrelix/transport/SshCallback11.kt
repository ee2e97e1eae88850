package org.talrelix.transport

import androidx.compose.runtime.MutableState
import org.talrelix.R
import org.talrelix.data.entity.Pubkey

/**
 * Small actions picked by [kind]: 0 and 11 tell the terminal that a key is tried (0 gets (ssh,
 * nickname, holder), 11 (holder, ssh, pubkey)); 16 selects a colour option and closes its menu.
 */
class SshCallback11(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Byte) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> (a as SSH).bridge?.outputLine(a.manager?.res?.getString(R.string.terminal_auth_pubkey_trying, b as String))
            11 -> (b as SSH).bridge?.outputLine(b.manager?.res?.getString(R.string.terminal_auth_pubkey_trying, (c as Pubkey).nickname))
            else -> {
                (b as MutableState<Any?>).value = a
                (c as MutableState<Any?>).value = false
            }
        }
        return Unit
    }
}

typealias SSHLambda11 = SshCallback11
