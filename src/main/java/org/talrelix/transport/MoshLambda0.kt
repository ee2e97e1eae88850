package org.talrelix.transport

import org.talrelix.data.entity.AutomationAction

/** A merged (index, item) lambda; [id] 6, the one in use, is the key of an automation list row: its action's id. */
@Suppress("UNUSED_PARAMETER")
class MoshLambda0(id: Byte) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = (item as AutomationAction).id
}
