/*
 * Converts the weekly program between the model and the shadow's JSON, in both directions. With
 * only the enable flag, toJson writes just isEnabled. With a model, it writes the flag, repeat,
 * frequency and a seven-entry days array built through DailyProgramJson.
 */
package app.settings

import app.cleaning.DailyProgram
import app.cleaning.WeeklyModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * The shadow's "weeklySettings": whether the program is on, repeats, its frequency and the seven
 * days (day 1 first). Built from a model, from the enable flag alone, or from the shadow.
 */
class WeeklySettingsJson private constructor(private val model: WeeklyModel?, private val isEnable: Boolean?) {

    constructor(model: WeeklyModel) : this(model, null)

    constructor(isEnable: Boolean) : this(null, isEnable)

    /**
     * Parses when constructed, so toModel returns the parsed model and a later toJson rebuilds the
     * JSON from it.
     */
    constructor(json: JSONObject) : this(fromJson(json), null)

    fun toModel(): WeeklyModel? = model

    fun toJson(): JSONObject = JSONObject().also { json ->
        val model = model
        if (model == null) {
            json.put("isEnabled", isEnable)
            return@also
        }
        // The flag comes from the days, not from a stored value: it is true when at least one day
        // is enabled, so seven disabled days write false.
        json.put("isEnabled", model.getDays().values.any { it.isEnabled })
        json.put("repeat", model.isRepeat())
        json.put("triggeredBy", model.getFrequency())
        json.put("days", JSONArray().also { days ->
            (1..7).forEach { day -> days.put(DailyProgramJson(model.getDays()[day]).toJson()) }
        })
    }

    private companion object {
        fun fromJson(json: JSONObject): WeeklyModel = WeeklyModel().apply {
            setEnabled(json.optBoolean("isEnabled"))
            setRepeat(json.optBoolean("repeat"))
            setFrequency(json.optInt("triggeredBy"))
            val days = json.optJSONArray("days") ?: JSONArray()
            // Array entry 0 becomes day 1. The array's length decides how many days are replaced,
            // so a shorter array leaves the later days untouched.
            for (index in 0 until days.length()) {
                val program = DailyProgram(index + 1)
                // The DailyProgramJson object is discarded; only program, passed in with the
                // entry's text, is stored for the day.
                DailyProgramJson(program, days.getJSONObject(index).toString())
                getDays()[index + 1] = program
            }
        }
    }
}
