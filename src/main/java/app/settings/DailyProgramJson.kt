/*
 * Fills an existing DailyProgram from JSON and writes one back, using TimeOfDayJson for the time
 * and CleaningModeJson for the mode. Parsing mutates the program given at construction; with no
 * program it only parses.
 */
package app.settings

import app.cleaning.DailyProgram
import app.log.logError
import app.log.optBooleanValue
import app.log.optStringOrEmpty
import org.json.JSONObject

class DailyProgramJson @JvmOverloads constructor(
        program: DailyProgram? = null
) {

    var program: DailyProgram? = program
        private set

    constructor(program: DailyProgram?, json: String) : this(program) {
        fromJson(json)
    }

    fun fromJson(json: String) {
        try {
            // Fields are applied in order, so if the time or mode text fails to parse, isEnabled
            // is already updated while the later fields keep their old values.
            val jsonObject = JSONObject(json)
            program?.isEnabled = jsonObject.optBooleanValue("isEnabled")
            val timeOfDay = TimeOfDayJson(jsonObject.optStringOrEmpty("time"))
            if (timeOfDay.hasTime()) {
                timeOfDay.run {
                    // hasTime guarantees both values are non-null here.
                    program?.getTime()?.setHour(hours!!)
                    program?.getTime()?.setMinute(minutes!!)
                }
            } else {
                program?.isEnabled = false
                program?.getTime()?.clearHourAndMinute()
            }
            program?.cleanMode = CleaningModeJson(jsonObject.optStringOrEmpty("cleaningMode")).mode
        } catch (exception: Exception) {
            logError("Failed to parse dailyProgramModel json ${exception.localizedMessage} json = $json")
        }
    }

    fun toJson(): JSONObject =
            JSONObject().also { jsonObj ->
                val program = program
                // org.json drops a key whose value is null, so a null program writes no isEnabled
                // or time, and an empty cleaningMode object.
                jsonObj.put("isEnabled", program?.isEnabled)
                jsonObj.put("cleaningMode", CleaningModeJson(program?.cleanMode).toJson())
                program?.getTime()?.also {
                    jsonObj.put("time", TimeOfDayJson(it).toJson())
                }
            }
}
