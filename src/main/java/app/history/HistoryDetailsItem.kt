/*
 * Holds one cleaning-history record whose fields HistoryItemParser fills through the setters, and
 * exports it as a map with toMap. Fields start at zero, "none", null, Regular mode or the stopped
 * status, and keep those values when their setter isn't called. toMap picks one of two layouts by
 * SdkConfig.manufacturer. The full layout adds filter, water, distance, energy and mode-duration
 * figures; the short one has only the core cycle fields.
 */
package app.history

import app.cleaning.CleanMode
import app.log.TimeUtils
import app.robot.model.MapConvertible
import app.sdk.Manufacturer
import app.sdk.SdkConfig
import java.util.Date

class HistoryDetailsItem(): MapConvertible
{
    // region fields
    private var turnOnCount: Int? = null

    // field index: 6
    private var totalTime = 0

    // field index: 114
    private var cleaningMode: CleanMode = CleanMode.Regular()

    /**
     * how the cycle was started.
     *
     * field index: 110
     */
    private var cycleInit: String = "none"

    /**
     * field index: 110, or 107 for weekly timer and delayed cycles
     */
    private var triggeredBy: String = "none"

    // field index: 111
    private var date: Date? = null

    // field index: 115, or 116 as fallback
    private var cycleStatus: CycleStatus = CycleStatus.StoppedStatus()

    // field index: 112
    private var cycleTime = 0

    // Exported only in the full layout, where null becomes an empty string.
    private var notificationId: String? = null

    /**
     * field index: 121
     */
    private var filterStatus: String? = null


    /**
     * calculated from field 6 and the device's energy factor
     */
    private var totalWattsSaved = 0

    /**
     * field 6 * 10 * 60
     */
    private var totalDistanceCoverage = 0

    // field index 6 and the device's flow rate
    private var totalWaterFiltered = 0

    // field index: 112
    private var cycleWaterFiltered = 0

    // field index: 112
    private var cycleDistanceCoverage = 0

    // field index: 3
    private var cycleModeDuration = 0
    // endregion

    // region setters
    public fun setTurnOnCount(turnOnCount: Int?) { this.turnOnCount = turnOnCount }

    public fun setTotalTime(totalTime: Int) { this.totalTime = totalTime }

    public fun setCleaningMode(cleaningMode: CleanMode) { this.cleaningMode = cleaningMode }

    public fun setCycleInit(cycleInit: String) { this.cycleInit = cycleInit }

    public fun setTriggeredBy(triggeredBy: String) { this.triggeredBy = triggeredBy }

    public fun setDate(v: Date?) { this.date = v }

    // Only the status name reaches the map and toString.
    public fun setCycleStatus(cycleStatus: CycleStatus) { this.cycleStatus = cycleStatus }

    public fun setCycleTime(cycleTime: Int) { this.cycleTime = cycleTime }

    public fun setNotificationId(notificationId: String?) { this.notificationId = notificationId }

    public fun setFilterStatus(status: String?) { this.filterStatus = status }

    // Like the other derived figures, this reaches the map only in the full layout.
    public fun setTotalWaterFiltered(quantity: Int) { this.totalWaterFiltered = quantity }

    public fun setSmart(isSmart: Boolean) { }

    public fun setCycleModeDuration(input: Int) { this.cycleModeDuration = input }

    public fun setTotalWattsSaved(input: Int) { this.totalWattsSaved = input }

    public fun setTotalDistanceCoverage(input: Int) { this.totalDistanceCoverage = input }

    public fun setCycleWaterFiltered(input: Int) { this.cycleWaterFiltered = input }

    public fun setCycleDistanceCoverage(input: Int)  { this.cycleDistanceCoverage = input }
    // endregion

    // region getters
    public fun getTurnOnCount(): Int?
    {
        // HistoryItemParser.parseInto only logs this value; toMap exports null as -1.
        return turnOnCount
    }
    // endregion

    // region format
    override fun toMap(): Map<String, Any>
    {
        // Each property is copied into a local val so the null check on date smart-casts it for
        // TimeUtils.dateToSeconds, which Kotlin can't do for a mutable property.
        val totalTime: Int = totalTime
        val turnOnCount: Int? = turnOnCount
        val cleaningMode: CleanMode = cleaningMode
        val cycleInit: String = cycleInit
        val triggerBy: String = triggeredBy
        val date: Date? = date
        val cycleStatus: CycleStatus = cycleStatus
        val cycleTime: Int = cycleTime
        val notificationId = notificationId
        val filterStatus: String? = filterStatus

        // Every manufacturer except Aqualine also gets the water, distance, energy and filter
        // fields.
        if (SdkConfig.manufacturer != Manufacturer.Aqualine())
        {
            // A null date is exported as 0 rather than left out, and a null turnOnCount as -1.
            // Status and mode go out as their name and sdkValue strings.
            return mapOf(
                Pair("totalWorkTime", totalTime),
                Pair("triggeredBy", triggerBy),
                Pair("cycleTime", cycleTime),
                Pair("date", if (date == null) 0.toLong() else TimeUtils.dateToSeconds(date)),
                Pair("turnOnCount", turnOnCount ?: -1),
                Pair("cycleStatus", cycleStatus.name),
                Pair("cleaningMode", cleaningMode.sdkValue),
                Pair("cycleInit", cycleInit),
                Pair("notificationId", notificationId ?: ""),
                Pair("filterStatus", filterStatus ?: ""),
                Pair("totalWaterFilteredInLitters", totalWaterFiltered),

                Pair("totalDistanceCoverage", totalDistanceCoverage),
                Pair("cycleWaterFilteredInLitters", cycleWaterFiltered),
                Pair("totalWattsSaved", totalWattsSaved),
                Pair("cycleDistanceCoverage", cycleDistanceCoverage),
                Pair("cycleModeDuration", cycleModeDuration));
        }
        else
        {
            // The short layout drops notificationId, filterStatus and every derived water,
            // distance, energy and mode-duration value; the parser still sets these, but they
            // aren't exported here.
            return mapOf(
                Pair("totalWorkTime", totalTime),
                Pair("triggeredBy", triggerBy),
                Pair("cycleTime", cycleTime),
                Pair("date", if (date == null) 0.toLong() else TimeUtils.dateToSeconds(date)),
                Pair("turnOnCount", turnOnCount ?: -1),
                Pair("cycleStatus", cycleStatus.name),
                Pair("cleaningMode", cleaningMode.sdkValue),
                Pair("cycleInit", cycleInit));
        }
    }
    // endregion

    // region object
    override fun toString(): String
    {
        // Only the core fields are printed; notificationId, filterStatus and the derived figures
        // are left out.
        return "HistoryDetailsItem(turnOnCount=" + turnOnCount +
            ", totalTime=" + totalTime +
            ", cleanMode=" + cleaningMode +
            ", cycleInit=" + cycleInit +
            ", triggerBy=" + triggeredBy +
            ", date=" + date +
            ", cycleStatus=" + cycleStatus.name +
            ", cycleTime=" + cycleTime + ")\n"
    }
    // endregion
}
