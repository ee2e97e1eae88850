package org.talrelix.ui.screens.hostlist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/**
 * The host list's composable singletons, picked by [id]: 0 is the top bar's title, 27 the add
 * button's icon; 1-5 are the host editor's. The other ids belong to screens that are not in the app yet.
 */
class HostListLambda0(private val id: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id) {
            0 -> Text(stringResource(R.string.title_hosts))
            1 -> Text(stringResource(R.string.hosteditor_label_jump_host))
            2 -> Text(stringResource(R.string.hosteditor_section_terminal))
            3 -> Text(stringResource(R.string.hosteditor_label_protocol))
            4 -> Text(stringResource(R.string.hosteditor_protocol_locked))
            5 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.button_navigate_up))
            27 -> Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_host))
            else -> error("HostListLambda0($id) belongs to a screen that is not in the app yet")
        }
    }
}

/** The host editor's name for the class above. */
@Suppress("FunctionName")
fun HostListScreenLambda(id: Byte) = HostListLambda0(id.toInt())

/** A menu's onDismissRequest: HostListScreenLambda0, whose type 16 closes it. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun HostListLambda0(expanded: MutableState<*>, type: Byte) = HostListScreenLambda0(expanded as MutableState<Any?>, type)

/** The locked dropdown's onDismissRequest: HostListScreenLambda0, whose type 1 closes it. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun `HostListScreenKt$$ExternalSyntheticLambda0`(expanded: MutableState<*>, type: Byte) =
    HostListScreenLambda0(expanded as MutableState<Any?>, type)

/**
 * Composable singletons picked by [id]: 7 and 8 are the profile list's "Edit" menu entry (text,
 * icon), 9-14 the key list's texts. The other ids belong to screens that are not in the app yet.
 */
class `ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id.toInt()) {
            7 -> Text(stringResource(R.string.profile_list_edit))
            8 -> Icon(Icons.Default.Edit, contentDescription = null)
            9 -> Text(stringResource(R.string.profile_list_edit))
            10 -> Text(stringResource(R.string.pubkey_unlock))
            11 -> Text(stringResource(R.string.pubkey_import))
            12 -> Text(stringResource(R.string.delete_neg))
            13 -> Text(stringResource(R.string.pubkey_wrong_password))
            14 -> Text(stringResource(R.string.pubkey_passwords_differ))
            else -> error("HostListLambda2($id) belongs to a screen that is not in the app yet")
        }
    }
}

typealias HostListLambda2 = `ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2`

/**
 * Composable singletons picked by [id]: 19 is the port forward editor's source address label. The
 * other ids belong to screens that are not in the app yet.
 */
class `ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (id.toInt() == 18) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.button_navigate_up))
            return
        }
        val text = when (id.toInt()) {
            12 -> R.string.portforward_editor_title
            13 -> R.string.prompt_nickname
            14 -> R.string.portforward_type
            15 -> R.string.portforward_source_port
            16 -> R.string.portforward_destination
            17 -> R.string.hosteditor_save
            19 -> R.string.portforward_source_address
            20 -> R.string.pubkey_nickname_empty
            21 -> R.string.hosteditor_port_invalid
            22 -> R.string.portforward_destination_invalid
            23 -> R.string.portforward_dynamic_hint
            24 -> R.string.portforward_list_title
            25 -> R.string.portforward_type_local
            26 -> R.string.portforward_type_remote
            27 -> R.string.portforward_type_dynamic
            28 -> R.string.portforward_delete_title
            29 -> R.string.delete_neg
            else -> error("HostListLambda5($id) belongs to a screen that is not in the app yet")
        }
        Text(stringResource(text))
    }
}

typealias HostListLambda5 = `ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5`
