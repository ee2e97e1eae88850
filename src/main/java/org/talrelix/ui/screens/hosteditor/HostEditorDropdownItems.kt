/*
 * Renders one DropdownMenuItem per entry of items, choosing the item type, label and click action
 * by classId: 0 plain strings, 1 hosts, 2 profiles, 3 color options, 4 key and label pairs, and
 * any other tag label and number pairs. Each click hands a value to onSelect and sets expanded to
 * false so the menu closes. Host and profile lists begin with a none entry that passes null. Click
 * handlers are built inside remember, so one action object is reused across recompositions until
 * onSelect or the keyed item changes.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.data.entity.Host
import org.talrelix.data.entity.Profile
import org.talrelix.ui.common.ColorOption

/**
 * Dropdown menu content for the host editor; [classId] picks which kind of items is listed.
 */
internal class HostEditorDropdownItems(
    private val items: Iterable<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val classId: Byte,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Same as the primary constructor with onSelect and items swapped; the two signatures differ
     * in parameter types, so a call resolves by its argument order.
     */
    constructor(
        onSelect: (Any?) -> Unit,
        items: Iterable<Any?>,
        expanded: MutableState<Boolean>,
        classId: Byte,
    ) : this(items, onSelect, expanded, classId)

    @Composable
    override fun invoke(scope: ColumnScope) {
        when (classId.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = this.items as Iterable<String>

                for (item in items) {
                    DropdownMenuItem(
                        text = {
                            Text(item)
                        },
                        onClick = remember(onSelect, item) {
                            // HostEditorMenuItemAction with tag 0 passes the string itself to
                            // onSelect.
                            HostEditorMenuItemAction(onSelect, item, expanded, 0)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = this.items as Iterable<Host>

                // Always listed first and shown even when items is empty, so the host choice can
                // be cleared with null.
                DropdownMenuItem(
                    text = {
                        Text(
                            stringResource(
                                R.string.hosteditor_label_none
                            )
                        )
                    },
                    onClick = {
                        onSelect(null)
                        expanded.value = false
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                )
                for (item in items) {
                    DropdownMenuItem(
                        text = {
                            Text(item.nickname)
                        },
                        onClick = remember(onSelect, item) {
                            // Tag 3 falls to the else branch of HostEditorActions, which casts the
                            // item to Host and passes host.id.
                            HostEditorActions(onSelect, item, expanded, 3)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = this.items as Iterable<Profile>

                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(R.string.hosteditor_label_none),
                        )
                    },
                    onClick = {
                        onSelect(null)
                        expanded.value = false
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                )
                for (item in items) {
                    DropdownMenuItem(
                        text = {
                            Text(item.name)
                        },
                        onClick = remember(onSelect, item) {
                            // Tag 2 makes HostEditorActions cast the item to Profile and pass
                            // profile.id.
                            HostEditorActions(onSelect, item, expanded, 2)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = this.items as Iterable<ColorOption>

                for (item in items) {
                    DropdownMenuItem(
                        text = {
                            Text(item.name)
                        },
                        onClick = remember(onSelect, item) {
                            // Tag 1 makes HostEditorActions pass the option's hexValue, not its
                            // display name.
                            HostEditorActions(onSelect, item, expanded, 1)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val items = this.items as Iterable<Pair<String, String>>

                // The second element is shown and the first is what onSelect receives: for the
                // pair ("a", "Alpha") the item reads Alpha and selects a. The remember below is
                // keyed on the key alone, since the action holds nothing else from the pair.
                for ((key, value) in items) {
                    DropdownMenuItem(
                        text = {
                            Text(value)
                        },
                        onClick = remember(onSelect, key) {
                            HostEditorMenuItemAction(onSelect, key, expanded, 1)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }

            else -> {
                // This branch casts to List rather than Iterable, so items must be a List here or
                // the cast throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val items = this.items as List<Pair<String, Number>>

                for ((label, number) in items) {
                    // Any Number becomes a Long before selection: an Int 30 becomes 30L, and a
                    // Double 2.9 is truncated to 2L. The remember below is keyed on this Long.
                    val value = number.toLong()
                    DropdownMenuItem(
                        text = {
                            Text(label)
                        },
                        onClick = remember(onSelect, value) {
                            HostEditorSelectAction(onSelect, value, expanded)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }
        }
    }
}
