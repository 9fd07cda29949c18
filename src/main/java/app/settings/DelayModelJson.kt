/*
 * Serializes a DelayModel into one JSON object, nesting the cleaning mode and start time through
 * CleaningModeJson and TimeOfDayJson.
 */
package app.settings

import app.cleaning.DelayModel
import org.json.JSONObject

class DelayModelJson(private val delayModel: DelayModel) {
    fun toJson(): JSONObject =
            JSONObject().apply {
                put("cleaningMode", CleaningModeJson(delayModel.cleaningMode).toJson())
                put("startTime", TimeOfDayJson(delayModel.timeModel).toJson())
                put("triggeredBy", delayModel.triggeredBy)
                put("isEnabled", delayModel.isEnabled)
            }
}
