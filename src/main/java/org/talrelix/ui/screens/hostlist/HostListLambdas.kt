package org.talrelix.ui.screens.hostlist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.talrelix.R

/**
 * The host list's composable singletons, picked by [id]: 0 is the top bar's title, 27 the add
 * button's icon. The other ids belong to screens that are not in the app yet.
 */
class HostListLambda0(private val id: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (id) {
            0 -> Text(stringResource(R.string.title_hosts))
            27 -> Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_host))
            else -> error("HostListLambda0($id) belongs to a screen that is not in the app yet")
        }
    }
}

/** Composable singletons of screens that are not in the app yet. */
class HostListLambda2(private val id: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() = error("HostListLambda2($id) belongs to a screen that is not in the app yet")
}

/** Composable singletons of screens that are not in the app yet. */
class HostListLambda5(private val id: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() = error("HostListLambda5($id) belongs to a screen that is not in the app yet")
}
