package org.talrelix.terminal

import androidx.compose.runtime.MutableState
import org.talrelix.ui.screens.hostlist.HostListScreenLambda0

/** A menu's onDismissRequest: closes it, as HostListScreenLambda0's type 1 does; ids 20 and 21 (help's dialogs) open instead. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun `TerminalKt$$ExternalSyntheticLambda17`(expanded: MutableState<*>, id: Byte): () -> Unit =
    HostListScreenLambda0(expanded as MutableState<Any?>, if (id in 20..21) 3 else 1)
