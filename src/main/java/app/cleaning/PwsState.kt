/*
 * Models a PWS state as a closed set of subclasses, each pairing a byte code for BLE with a string
 * for the cloud. Raw values from either channel are resolved through companion lookups that scan
 * one fixed list and fall back to the unknown state. toMap exposes the cloud string under the
 * pwsState key.
 */
package app.cleaning

import app.robot.model.MapConvertible

abstract class PwsState private constructor(val bleValue: Byte, val cloudValue: String) : MapConvertible {
    /**
     * Builds a fresh unknown instance and relies on equals, which compares the two values, so
     * instance identity does not matter.
     */
    fun isUnknown() = this == UnknownPwsState()

    class UnknownPwsState : PwsState(-1, "Unknown")
    class OffPwsState : PwsState(0, "off")
    class OnPwsState : PwsState(1, "on")
    class HoldWeeklyPwsState : PwsState(2, "holdWeekly")
    class HoldDelayPwsState : PwsState(3, "holdDelay")
    class ProgrammingPwsState : PwsState(4, "programming")
    class OnCleanModePwsState : PwsState(5, "onCleanMode")

    companion object {
        private val ALL_STATES = listOf(
            UnknownPwsState(),
            OffPwsState(),
            OnPwsState(),
            HoldWeeklyPwsState(),
            HoldDelayPwsState(),
            ProgrammingPwsState(),
            OnCleanModePwsState(),
        )

        fun fromBleValue(bleValue: Byte): PwsState = ALL_STATES.find { it.bleValue == bleValue } ?: UnknownPwsState()
        // Matching ignores case, so "ON" resolves to OnPwsState; an unmatched string yields
        // UnknownPwsState.
        fun fromCloudValue(cloudValue: String) = ALL_STATES.find { it.cloudValue.equals(cloudValue, ignoreCase=true) } ?: UnknownPwsState()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PwsState) return false
        if (bleValue != other.bleValue) return false
        if (cloudValue != other.cloudValue) return false

        return true
    }

    override fun toMap(): Map<String, Any> {
        return mapOf("pwsState" to cloudValue)
    }

    override fun toString(): String = "PwsState(bleValue=$bleValue, cloudValue='$cloudValue')"
}
