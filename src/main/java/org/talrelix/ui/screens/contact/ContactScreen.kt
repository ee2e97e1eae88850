/*
 * Shows the contact screen: a top bar whose navigation icon calls onNavigateBack, the contact
 * text, and a button that opens an email app addressed to the contact_address string resource.
 */
package org.talrelix.ui.screens.contact

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.ui.screens.contact.`ComposableSingletons$ContactScreenKt` as Texts

/** How to reach the makers: a line about what to write, and a button that starts an email to them. */
fun ContactScreen(onNavigateBack: () -> Unit) {
    // Needed inside the click handler to start the activity and to read the address string.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = Texts.`_lambda$_1681762155`,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = Texts.`lambda$1679445627`) },
            )
        },
    ) {
        Column {
            Text(stringResource(R.string.contact_text))
            // ACTION_SENDTO with a mailto: URI is handled only by email apps; the address is read
            // from resources at click time.
            TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.contact_address)))) }) {
                Row {
                    Texts.`lambda$350300635`(currentComposer, 0)
                    Texts.`lambda$442510363`(currentComposer, 0)
                }
            }
        }
    }
}
