/*
 * Pairs a cleaning mode with a cycle length in minutes and renders the pair as the map JS reads.
 * Equality and hashing both use the mode and the length.
 */
package app.cleaning

import app.command.CycleTimeCommandParams
import app.robot.model.MapConvertible

/** A cycle of a cleaning mode lasting cycleTime minutes. */
class CycleTime(private val cleanMode: CleanMode = CleanMode.Unknown(), val cycleTime: Int = 0) : MapConvertible {

    /**
     * The command params carry no mode, so the mode stays Unknown, and a missing cycleTime gives
     * 0.
     */
    constructor(params: CycleTimeCommandParams) : this(cycleTime = params.cycleTime?.toInt() ?: 0)

    fun getCleanMode(): CleanMode = cleanMode

    override fun toMap(): Map<String, Any> = mapOf("cleaningMode" to cleanMode.sdkValue, "cycleTime" to cycleTime)

    override fun equals(other: Any?): Boolean = other is CycleTime && other.cleanMode == cleanMode && other.cycleTime == cycleTime

    override fun hashCode(): Int = 31 * cleanMode.hashCode() + cycleTime

    override fun toString(): String = "CycleTime(cleanMode=$cleanMode, cycleTime=$cycleTime)"
}
