/*
 * Holds two composable classes, each of which picks one small piece of UI, either a text from a
 * string resource or an icon, by a byte id given at construction. A caller creates an instance
 * with the id it needs and invokes it inside a composition, and each invoke reads its resource
 * again. An id that no branch handles throws IllegalStateException through error() when it is
 * composed, not when the instance is constructed.
 */
package org.talrelix.ui.screens.eula

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/**
 * Composable singletons picked by [id]: 1-3 are the console's dialog titles, 4 and 5 the contact screen's title and button, 8 is the
 * generate screen's button, 9-20 the help screen's texts, 23 and 24 are host editor section headings, 27 is the empty host list's
 * add-button label.
 */
class `ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2`(private val id: Byte) : @Composable () -> Unit {
    /**
     * Composable, so invoke can run only inside a composition.
     */
    @Composable
    override fun invoke() {
        // Ids absent from this when, such as 6, 7, 21, 22, 25 and 26, reach the else branch and
        // throw.
        when (id.toInt()) {
            1 -> Text(stringResource(R.string.url_scan_title))
            2 -> Text(stringResource(R.string.resize_title))
            3 -> Text(stringResource(R.string.floating_input_label))
            4 -> Text(stringResource(R.string.help_contact))
            5 -> Text(stringResource(R.string.contact_send_email))
            8 -> Text(stringResource(R.string.pubkey_generate))
            9 -> Text(stringResource(R.string.help_terminal))
            // Ids 10 and 14 draw the same help_links text.
            10, 14 -> Text(stringResource(R.string.help_links))
            11 -> Text(stringResource(R.string.help_local_guide))
            12 -> Text(stringResource(R.string.help_log_viewer))
            13 -> Text(stringResource(R.string.help_community_wiki))
            15 -> Text(stringResource(R.string.help_link_home))
            16 -> Text(stringResource(R.string.help_link_issues))
            17 -> Text(stringResource(R.string.help_open_link))
            18 -> Text(stringResource(R.string.log_viewer_title))
            19 -> Text(stringResource(R.string.log_open_file))
            20 -> Text(stringResource(R.string.help_intro))
            23 -> Text(stringResource(R.string.hosteditor_section_auth))
            24 -> Text(stringResource(R.string.hosteditor_section_options))
            27 -> Text(stringResource(R.string.add_host))
            else -> error("EulaScreenLambda2($id) belongs to a screen that is not in the app yet")
        }
    }
}

/** The host editor's name for the class above. */
@Suppress("FunctionName")
fun EulaScreenLambda(id: Byte) = EulaScreenLambda2(id)

/**
 * This alias and EulaScreenLambda(id) both name the same class.
 */
typealias EulaScreenLambda2 = `ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2`

/**
 * Composable singletons picked by [id]: 5-23 are the console menu's texts and icons and its session
 * picker's, 24 and 25 the contact screen's back and email icons, 27-29 the entropy dialog's pad icon,
 * "generating" text and progress indicator. The other ids belong to screens that are not in the app
 * yet.
 */
class `ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0`(private val id: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Ids below 5, 26 and anything above 29 fall to the else branch and throw.
        when (id.toInt()) {
            5 -> Text(stringResource(R.string.console_menu_title))
            // Ids 6 and 23 both draw the Check icon with no content description.
            6, 23 -> Icon(Icons.Default.Check, contentDescription = null)
            7 -> Text(stringResource(R.string.console_menu_url_scan))
            8 -> Icon(Icons.Default.Link, contentDescription = null)
            9 -> Text(stringResource(R.string.console_menu_resize))
            10 -> Icon(Icons.Default.AspectRatio, contentDescription = null)
            11 -> Text(stringResource(R.string.console_menu_compose))
            12 -> Text(stringResource(R.string.console_menu_send_text))
            13 -> Icon(Icons.Default.Keyboard, contentDescription = null)
            14 -> Text(stringResource(R.string.console_menu_paste))
            15 -> Icon(Icons.Default.ContentPaste, contentDescription = null)
            16 -> Icon(Icons.Default.Edit, contentDescription = null)
            17 -> Text(stringResource(R.string.console_menu_switch_session))
            18 -> Icon(Icons.Default.SwapHoriz, contentDescription = null)
            19 -> Text(stringResource(R.string.list_host_disconnect))
            20 -> Icon(Icons.Default.LinkOff, contentDescription = null)
            21 -> Text(stringResource(R.string.console_sessions))
            22 -> Text(stringResource(R.string.delete_neg))
            // The back arrow is the only icon here with a content description, taken from
            // button_navigate_up; every other icon passes null.
            24 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.button_navigate_up))
            25 -> Icon(Icons.Default.Email, contentDescription = null)
            27 -> Icon(Icons.Default.TouchApp, contentDescription = null)
            28 -> Text(stringResource(R.string.entropy_generating))
            // No progress value is passed, so the indicator spins without end.
            29 -> CircularProgressIndicator()
            else -> error("EulaScreenKt lambda 0 ($id) belongs to a screen that is not in the app yet")
        }
    }
}
