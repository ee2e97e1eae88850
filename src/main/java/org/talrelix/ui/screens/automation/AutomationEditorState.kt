package org.talrelix.ui.screens.automation

import org.json.JSONArray
import org.json.JSONObject
import org.talrelix.data.entity.AutomationAction
import org.talrelix.data.entity.AutomationActionType

data class AutomationEditorState(
    val editing: AutomationAction?,
    val actions: List<AutomationAction> = emptyList(),
    val savedActions: List<AutomationAction> = emptyList(),
    val loading: Boolean = true,
    val hostExists: Boolean = false,
    val saving: Boolean = false,
    /** A string resource to show, such as a failed save. */
    val message: Int? = null,
)

/** Actions as JSON text: how a host keeps them, and how a draft survives in saved state. */
object AutomationDraftCodec {
    fun encode(actions: List<AutomationAction>): String = JSONArray(
        actions.map {
            JSONObject().put("id", it.id).put("position", it.position).put("type", it.type.name)
                .put("text", it.text).put("key", it.key)
        },
    ).toString()

    fun decode(text: String): List<AutomationAction> {
        val array = JSONArray(text)
        return (0 until array.length()).map {
            val o = array.getJSONObject(it)
            AutomationAction(
                id = o.getString("id"),
                position = o.getInt("position"),
                type = AutomationActionType.valueOf(o.getString("type")),
                text = o.optString("text"),
                key = o.optInt("key"),
            )
        }
    }
}
