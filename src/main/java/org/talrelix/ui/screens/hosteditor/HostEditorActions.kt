/*
 * Holds a click or completion callback as one object whose classId tag decides how its three
 * untyped fields are cast and used. Tag 0 comes from the first constructor: it launches the action
 * in the scope and then runs onComplete. The other tags are set by HostEditorDropdownItems: they
 * pass an id or hex value of the chosen item to onSelect, then set expanded to false to close the
 * menu.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.talrelix.data.entity.Host
import org.talrelix.data.entity.Profile
import org.talrelix.ui.common.ColorOption

internal class HostEditorActions : () -> Unit {
    private val extra: Any?
    private val target: Any?
    private val function: Any
    /**
     * Tag 0 reads target as CoroutineScope, 1 as ColorOption, 2 as Profile, and any other value as
     * Host.
     */
    private val classId: Byte

    constructor(
        scope: CoroutineScope,
        action: suspend () -> Unit,
        onComplete: () -> Unit,
    ) {
        classId = 0
        target = scope
        function = action
        extra = onComplete
    }

    constructor(
        onSelect: (Any?) -> Unit,
        item: Any,
        expanded: MutableState<Boolean>,
        classId: Byte,
    ) {
        this.classId = classId
        function = onSelect
        target = item
        extra = expanded
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {
                val scope = target as CoroutineScope
                val action = function as suspend () -> Unit
                val onComplete = extra as () -> Unit
                // onComplete runs in the same coroutine, only after action returns without
                // throwing.
                scope.launch {
                    action()
                    onComplete()
                }
            }

            1 -> {
                val option = target as ColorOption
                val state = extra as MutableState<Boolean>

                (function as (Any?) -> Unit).invoke(option.hexValue)
                state.value = false
            }

            2 -> {
                val profile = target as Profile
                val state = extra as MutableState<Boolean>

                (function as (Any?) -> Unit).invoke(profile.id)
                state.value = false
            }

            else -> {
                val host = target as Host
                val state = extra as MutableState<Boolean>

                (function as (Any?) -> Unit).invoke(host.id)
                state.value = false
            }
        }
    }
}
