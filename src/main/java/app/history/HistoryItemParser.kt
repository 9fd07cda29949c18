/*
 * Fills a HistoryDetailsItem from one history record given as a list of strings, where each value
 * sits at a fixed index. parseInto calls one parser per field and passes each result to the
 * matching setter in a fixed order. Parsers wrapped in try log the exception and return a default
 * (0, "none", null or the stopped status) when the index is missing or the text doesn't parse. The
 * filter, water, distance, energy and mode parsers have no such guard, so their exceptions leave
 * parseInto with the earlier setters already applied. The water and energy figures also read the
 * current robot's series settings from RobotRepository.
 */
package app.history

import app.cleaning.CleanMode
import app.cleaning.DeviceSettings
import app.log.Logger
import app.log.TimeUtils
import app.repository.RobotRepository
import app.robot.model.FilterBagState
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class HistoryItemParser
{
    companion object Parser
    {
        // parseCycleInit passes field 110 through only when it equals one of these values,
        // otherwise it returns "none".
        private val weeklyTimerValues = setOf(
            "weeklyTimer",
            "delay",
            "manualButton",
            "manualRCU",
            "manualMobile")

        // parseTriggeredBy keeps its chosen value only if it is in this set; anything else, such
        // as "weeklyTimer" or "delay", becomes "none".
        private val cycleInitValues = setOf(
            "feature",
            "manual",
            "rcu",
            "iot",
            "mobile",
            "manualButton",
            "manualRCU",
            "manualMobile")

        private fun logField(i: Int, s: String, data: List<String>)
        {
            // data[i] is read while building the message, so a short list throws here, before the
            // caller reads the field.
            Logger.logDebug(this, "HistoryDetailsItemParser index = ${i} ${s} = ${data[i]}")
        }

        fun parseInto(data: List<String>, historyDetailsItem: HistoryDetailsItem)
        {
            // turnOnCount is only logged; no step below sets it.
            Logger.logDebug(this, "HistoryDetailsItemParser parseData turnOnCount = " + historyDetailsItem.getTurnOnCount())
            historyDetailsItem.setTotalTime(parseTotalTime(data))
            historyDetailsItem.setCleaningMode(parseCleaningMode(data))
            historyDetailsItem.setCycleInit(parseCycleInit(data))
            historyDetailsItem.setTriggeredBy(parseTriggeredBy(data))
            historyDetailsItem.setDate(parseCycleDate(data))
            historyDetailsItem.setCycleStatus(parseCycleStatus(data))
            historyDetailsItem.setCycleTime(parseCycleTime(data))
            historyDetailsItem.setFilterStatus(parseFilterIndicator(data).name)
            historyDetailsItem.setTotalWaterFiltered(parseTotalWater(data))
            historyDetailsItem.setTotalDistanceCoverage(parseTotalDistance(data))
            historyDetailsItem.setCycleWaterFiltered(parseCycleWater(data))
            historyDetailsItem.setSmart(parseIsSmart(data))
            historyDetailsItem.setTotalWattsSaved(parseTotalWatts(data))
            historyDetailsItem.setCycleDistanceCoverage(parseCycleDistance(data))
            historyDetailsItem.setCycleModeDuration(parseCycleMode(data))
        }

        // region fields
        private fun parseTotalTime(data: List<String>): Int
        {
            return try
            {
                logField(6, "totalTime", data)
                data[6].toInt()
            }
            catch (e: Exception)
            {
                Logger.logException(e)
                0
            }
        }

        private fun parseCleaningMode(data: List<String>): CleanMode
        {
            val cleaningModeCloud: String? = try
            {
                logField(114, "cleaningMode", data)
                data[114]
            }
            catch (e: Exception)
            {
                Logger.logException(e)
                null
            }

            // When index 114 is missing the value is null and the mode falls back to Unknown.
            return CleanMode.fromCloudValue(cleaningModeCloud ?: "")
        }

        private fun parseCycleInit(data: List<String>): String
        {
            // region exception: processing field parse exception
            try
            {
                logField(110, "cycleInit", data)

                // The match is exact and case-sensitive: "manualRCU" passes, while "rcu" gives
                // "none".
                val predicate: (value: String) -> Boolean = { data[110] == it }

                return weeklyTimerValues.find(predicate) ?: "none"
            }
            catch (e: Exception)
            {
                Logger.logException(e)
                return "none"
            }
            // endregion

        }

        private fun parseTriggeredBy(data: List<String>): String
        {
            // region exception: returning fixed string value, if parse exception has occurred
            var exceptionString: String?
            try
            {
                logField(110, "weeklyTimer", data)
                logField(107, "owner", data)

                var value = data[110]
                // For timer and delayed cycles, the owner in field 107 replaces field 110. Field
                // 110 "delay" with 107 "mobile" yields "mobile", while 110 "manual" is used as it
                // stands.
                if ("weeklyTimer" == value || "delay" == value)
                {
                    value = data[107]
                }
                exceptionString = value
            }
            catch (e: Exception)
            {
                Logger.logException(e)
                exceptionString = "none"
            }
            // endregion

            // region calculations
            val value = exceptionString
            val predicate: (field: String) -> Boolean = { it == value }

            return cycleInitValues.find(predicate) ?: "none"
            // endregion
        }

        private fun parseCycleDate(data: List<String>): Date?
        {
            // region exception: return no date, if parse exception has occurred
            val milliseconds: Long = try
                                     {
                                         logField(111, "cycleDate", data)
                                         // Field 111 holds seconds, converted here to
                                         // milliseconds. A stored 0 is treated like a failed parse
                                         // and gives no date.
                                         TimeUnit.SECONDS.toMillis(data[111].toLong())
                                     }
                                     catch (e: Exception)
                                     {
                                         Logger.logException(e)
                                         0
                                     }
            // endregion

            // region calculations
            return if (milliseconds == 0.toLong()) null else { TimeUtils.toLocalDate(milliseconds) }
            // endregion
        }

        private fun parseCycleStatus(data: List<String>): CycleStatus
        {
            // region exception: return stopped status, if parse exception has occurred
            var status: CycleStatus = CycleStatus.getFallback()
            try
            {

                logField(115, "cycleStatus", data)
                status = CycleStatus.fromCloudValue(data[115])

                // field 115 gave the fallback status, field 116 is tried instead
                if (status == CycleStatus.getFallback())
                {
                    // Unmatched text and the stopped values in field 115 let field 116 decide: 115
                    // "xyz" with 116 "successful" gives SuccessStatus. If index 116 is missing,
                    // the catch keeps the stopped status already assigned.
                    status = CycleStatus.fromCloudValue(data[116])
                }
            }
            catch (e: Exception)
            {
                Logger.logException(e)
                // status remains the fallback
            }
            // endregion

            return status
        }

        private fun parseCycleTime(data: List<String>): Int
        {
            // region exception: return no work time, if parse exception has occurred
            return try
            {
                logField(112, "cycleTime", data)
                data[112].toInt()
            }
            catch (e: Exception)
            {
                Logger.logException(e)
                0
            }
            // endregion
        }

        private fun parseFilterIndicator(data: List<String>): FilterBagState
        {
            logField(121, "filter indicator", data)
            // With no try, a missing index 121 or non-numeric text propagates out of parseInto;
            // only the state's name reaches the item.
            return FilterBagState.forLevel(data[121].toInt())
        }

        private fun parseTotalWater(data: List<String>): Int
        {
            val settings: DeviceSettings = RobotRepository.getInstance().getRobot().getSystemData().robotSeries
            val flowRate = settings.flowRate
            // Total time times flow rate times 1000: total time 5 with flow rate 3 gives 15000.
            return data[6].toInt() * flowRate * 1000
        }

        // Total time times 600: 5 gives 3000.
        private fun parseTotalDistance(data: List<String>) = data[6].toInt() * 10 * 60

        private fun parseCycleWater(data: List<String>): Int
        {
            val settings: DeviceSettings = RobotRepository.getInstance().getRobot().getSystemData().robotSeries
            val flowRate = settings.flowRate
            val cycleTime = data[112].toInt()
            // Multiplying before the integer division by 60 keeps precision: flow rate 2 and cycle
            // time 90 give 180000 / 60 = 3000, and 1 and 1 give 16.
            return flowRate * cycleTime * 1000 / 60
        }

        private fun parseIsSmart(data: List<String>): Boolean
        {
            return try {
                // Only the exact lowercase text "smart" counts as true.
                logField(113, "isSmart", data)
                "smart" == data[113]
            } catch (exception: Exception) {
                Logger.logException(exception)
                false
            }
        }

        private fun parseTotalWatts(data: List<String>): Int
        {
            val saved = data[6].toInt()
            val settings = RobotRepository.getInstance().getRobot().getSystemData().robotSeries

            val factor = settings.energyFactor

            // Total time 100 with factor 1 gives 153.0 - 100.0 = 53.0, which roundToInt turns into
            // 53.
            val totalWatts: Double = (1.53 * saved) - (saved * factor).toDouble()

            return totalWatts.roundToInt()
        }

        private fun parseCycleMode(data: List<String>): Int
        {
            val value: String = data[3]

            // A missing index 3 or non-numeric text throws out of parseInto.
            return value.toInt()
        }

        private fun parseCycleDistance(data: List<String>): Int
        {
            val cycleTime = data[112].toInt()
            // Cycle time 90 gives 900.
            return cycleTime * 10
        }
        // endregion
    }
}
