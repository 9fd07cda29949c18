/*
 * Serializes a list of analytics events into JSON object text whose only key, "data", holds them
 * as an array.
 */
package app.analytics2

import app.analytics.AnalyticsEvent
import app.log.JsonUtils
import org.json.JSONObject

fun toJson(events: List<AnalyticsEvent>): String {
  return buildJson(events = events)
}

private fun buildJson(events: List<AnalyticsEvent>): String {
  return JSONObject().apply {
    put("data", JsonUtils.toJsonArray(events))
  }.toString()
}
