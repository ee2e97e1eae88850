/*
 * One class builds the lazy list content for two screens. The primary constructor keeps every
 * capture in a positional list, and each secondary constructor fixes the slot order that invoke
 * later reads back by index and casts. The id picks the branch: 0 builds the help list, and any
 * other id builds the port forward cards.
 */
package org.talrelix.ui.screens.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.weight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.talrelix.data.entity.PortForward
import org.talrelix.ui.screens.help.`ComposableSingletons$HelpScreenKt` as HelpTexts
import org.talrelix.ui.screens.portforwardlist.PortForwardListUiState
import org.talrelix.ui.screens.portforwardlist.`ComposableSingletons$PortForwardListScreenKt` as Texts

/**
 * Lazy list contents under the name compiled code gives them. Id 0 is the help list: the intro,
 * then the topic buttons (terminal, links, local guide, log viewer, wiki). Id 9 is the port forward
 * list: one card per forward (nickname, type, source:destination); a tap on it or its edit button
 * opens it, its delete button asks first.
 */
@Suppress("UNCHECKED_CAST")
class `HelpScreenKt$$ExternalSyntheticLambda8` private constructor(private val captured: List<Any?>, private val id: Byte) : (LazyListScope) -> Unit {
    /**
     * Slots 0 to 4 hold the arguments in parameter order, functions and states alternating, and
     * the id is fixed at 0 so invoke takes the help branch.
     */
    constructor(first: Function0<*>, firstState: MutableState<*>, second: Function0<*>, secondState: MutableState<*>, third: Function0<*>) :
        this(listOf(first, firstState, second, secondState, third), 0)

    /**
     * Slots are 0 uiState, 1 onClick, 2 onEdit, 3 onDelete and 4 onLongClick, and the caller's id
     * picks the branch.
     */
    constructor(uiState: PortForwardListUiState, onClick: Function1<*, *>, onEdit: Function1<*, *>, onDelete: Function1<*, *>, onLongClick: Function1<*, *>, id: Byte) :
        this(listOf(uiState, onClick, onEdit, onDelete, onLongClick), id)

    override fun invoke(scope: LazyListScope) {
        if (id.toInt() == 0) {
            // Items are built from slots 0 to 4 in order, with second arguments 0, 0, 2, 2 and 3,
            // and this list order is the on-screen order after the intro.
            val buttons = listOf(
                HelpScreenLambda16(captured[0] as () -> Any?, 0), HelpScreenLambda17(captured[1] as MutableState<*>, 0),
                HelpScreenLambda16(captured[2] as () -> Any?, 2), HelpScreenLambda17(captured[3] as MutableState<*>, 2),
                HelpScreenLambda16(captured[4] as () -> Any?, 3),
            )
            // The intro is added first, so it always heads the list.
            scope.item { HelpTexts.`lambda$1605142908`(currentComposer, 0) }
            // Each button becomes its own lazy item and is given the item scope and the current
            // composer.
            buttons.forEach { button -> scope.item { button(this, currentComposer, 0) } }
            return
        }
        // subList's end is exclusive, so this takes slots 1, 2 and 3 as onClick, onEdit and
        // onDelete.
        val (onClick, onEdit, onDelete) = captured.subList(1, 4).map { it as (Any?) -> Any? }
        // Keying by forward id keeps each card tied to its forward across changes, so ids must be
        // unique within the list.
        scope.items((captured[0] as PortForwardListUiState).portForwards, key = { it.id }) { forward ->
            Card(onClick = { onClick(forward) }, modifier = Modifier.testTag("portforward_${forward.id}")) {
                Row {
                    // A weight of 1f gives the text column whatever width the two icon buttons
                    // leave.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(forward.nickname)
                        // Local and remote each get their own label, and every other type falls to
                        // the third.
                        when (forward.type) {
                            PortForward.TYPE_LOCAL -> Texts.`_lambda$_1584495276`(currentComposer, 0)
                            PortForward.TYPE_REMOTE -> Texts.`_lambda$_1798051855`(currentComposer, 0)
                            else -> Texts.`_lambda$_569763797`(currentComposer, 0)
                        }
                        // For example, source 8080 to db port 5432 gives "8080:db:5432", while a
                        // dynamic forward on 1080 shows just "1080".
                        val destination = if (forward.type == PortForward.TYPE_DYNAMIC) "" else ":${forward.destHost}:${forward.destPort}"
                        Text("${forward.sourcePort}$destination")
                    }
                    // The tags follow the card's tag, for example "portforward_7_edit" and, below,
                    // "portforward_7_delete".
                    IconButton(onClick = { onEdit(forward) }, modifier = Modifier.testTag("portforward_${forward.id}_edit"), content = Texts.`_lambda$_1211319257`)
                    IconButton(onClick = { onDelete(forward) }, modifier = Modifier.testTag("portforward_${forward.id}_delete"), content = Texts.`_lambda$_1131071280`)
                }
            }
        }
    }
}
