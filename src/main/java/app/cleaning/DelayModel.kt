/*
 * Describes a delayed cleaning start and converts between command params and the map JS reads.
 * triggeredBy holds whole hours, so the params' minutes are divided by 60 on the way in and
 * multiplied by 60 on the way out.
 */
package app.cleaning

import app.command.DelayCommandParams
import app.robot.model.MapConvertible
import app.robot.model.ScheduleTime
import java.util.Calendar

/**
 * A delayed start: the cycle starts at startTime in cleaningMode; triggeredBy is the delay in hours.
 */
class DelayModel(
    var isEnabled: Boolean = false,
    var triggeredBy: Int = 0,
    var cleaningMode: CleanMode? = null,
    startTime: ScheduleTime = ScheduleTime()
) : MapConvertible {
    /**
     * This is the start time passed in; the params constructor computes it as now plus delayTime
     * minutes.
     */
    val timeModel: ScheduleTime = startTime

    /** Starts delayTime minutes from now. */
    constructor(params: DelayCommandParams) : this(
        params.isEnabled,
        params.delayTime / 60,
        params.mode,
        ScheduleTime(Calendar.getInstance().apply { add(Calendar.MINUTE, params.delayTime) })
    )

    /**
     * delayTime is rebuilt from whole hours. Params with delayTime 90 store triggeredBy 1 and
     * report 60 here, while hours and minutes still show now plus 90 minutes.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "isEnabled" to isEnabled,
        "delayTime" to triggeredBy * 60,
        "mode" to (cleaningMode ?: CleanMode.Unknown()).sdkValue,
        "hours" to timeModel.getHour(),
        "minutes" to timeModel.getMinute()
    )

    override fun equals(other: Any?): Boolean =
        other is DelayModel && other.isEnabled == isEnabled && other.triggeredBy == triggeredBy &&
                other.cleaningMode == cleaningMode && other.timeModel == timeModel

    /**
     * The hash uses only triggeredBy and isEnabled, which equals also compares, so equal delays
     * hash alike.
     */
    override fun hashCode(): Int = 31 * triggeredBy + isEnabled.hashCode()

    override fun toString(): String =
        "DelayModel(isEnabled=$isEnabled, triggeredBy=$triggeredBy, cleaningMode=$cleaningMode, startTime=$timeModel)"
}
