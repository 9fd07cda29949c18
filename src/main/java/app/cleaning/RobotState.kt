/*
 * Models the robot's reported state as a fixed family of subclasses, each pairing a BLE byte code
 * with a cloud string. The companion lookups translate raw values from either channel by scanning
 * one shared list and return the unknown state when nothing matches. toMap exposes the cloud
 * string under the robotState key.
 */
package app.cleaning

import app.robot.model.MapConvertible

abstract class RobotState private constructor(val bleValue: Byte, val cloudValue: String) :
    MapConvertible {

    /**
     * Equality is by value, so any instance built with -1 and "Unknown" counts as unknown.
     */
    fun isUnknown() = this == UnknownRobotState()

    class UnknownRobotState : RobotState(-1, "Unknown")
    class InitRobotState : RobotState(0, "init")
    class MappingRobotState : RobotState(1, "mapping")
    class ScanningRobotState : RobotState(2, "scanning")
    class RecoveryRobotState : RobotState(3, "recovery")
    class FinishedRobotState : RobotState(4, "finished")
    class ProgrammingRobotState : RobotState(5, "programming")
    class FaultRobotState : RobotState(6, "fault")
    class NotConnectedRobotState : RobotState(7, "notConnected")

    companion object {
        private val all: List<RobotState> = listOf(
            UnknownRobotState(),
            InitRobotState(),
            MappingRobotState(),
            ScanningRobotState(),
            RecoveryRobotState(),
            FinishedRobotState(),
            ProgrammingRobotState(),
            FaultRobotState(),
            NotConnectedRobotState(),
        )

        // Codes outside -1..7, such as 8, find nothing and map to UnknownRobotState.
        fun fromBleValue(bleValue: Byte): RobotState = all.find { it.bleValue == bleValue } ?: UnknownRobotState()
        fun fromCloudValue(cloudValue: String): RobotState = all.find { it.cloudValue.equals(cloudValue, ignoreCase = true) } ?: UnknownRobotState()
    }

    /**
     * Compares the code pair rather than the class, so two separately constructed instances of one
     * subclass are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RobotState) return false
        if (bleValue != other.bleValue) return false
        if (cloudValue != other.cloudValue) return false

        return true
    }

    override fun toMap(): Map<String, Any> {
        return mapOf("robotState" to cloudValue)
    }

    override fun toString(): String = "RobotState(bleValue=$bleValue, cloudValue='$cloudValue')"
}
