package org.talrelix.terminal

import androidx.compose.runtime.MutableState
import org.talrelix.ui.screens.hostlist.HostListScreenLambda0

/** A menu's onDismissRequest: closes it, as HostListScreenLambda0's type 1 does. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
fun `TerminalKt$$ExternalSyntheticLambda17`(expanded: MutableState<*>, id: Byte): () -> Unit =
    HostListScreenLambda0(expanded as MutableState<Any?>, 1)
