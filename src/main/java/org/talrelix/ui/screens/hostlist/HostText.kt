/*
 * Renders one line of text about a host for use as a composable slot. type chooses an address
 * line, the nickname in plain or bold weight, or a localized message with the nickname inserted.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.talrelix.R
import org.talrelix.data.entity.Host

// Text shown for a host; [type] selects which string is displayed.
class HostText(
    private val host: Host,
    private val type: Byte
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (type.toInt()) {
            0 -> {
                Text(text = "${host.protocol}://${host.hostname}:${host.port}")
            }
            1 -> {
                Text(text = host.nickname)
            }
            2 -> {
                Text(
                    text = host.nickname,
                    fontWeight = FontWeight.Bold
                )
            }
            3 -> {
                Text(stringResource(R.string.forget_host_keys_confirm, host.nickname))
            }
            4 -> {
                Text(stringResource(R.string.delete_host_confirm, host.nickname))
            }
            else -> {
                // Type 5 and any code outside 0 to 4 show this disconnect message.
                Text(stringResource(R.string.disconnect_host_alert, host.nickname))
            }
        }
    }
}
