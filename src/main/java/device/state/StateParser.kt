/*
 * Parses a robot status JSON document, either a bare state or a shadow holding state.reported, and
 * pushes the results into the shared robot held by RobotRepository. parse runs the system-data
 * half first and then the parameter half, and each is guarded so that a failure in one does not
 * stop the other. Within each half, every section has its own try block and leaves its value null
 * or default when it is missing or malformed, so a partial document still produces an update.
 * Results reach the robot through updateFrom and applyUpdate, which both receive the optional
 * callback, and some sections also fire events on that callback directly.
 */
package device.state

import app.cleaning.CleanMode
import app.cleaning.CleaningCycle
import app.cleaning.CleanModeEstimates
import app.cleaning.ConnectionState
import app.cleaning.CycleTime
import app.cleaning.DelayModel
import app.cleaning.DeviceSettings
import app.cleaning.FirmwareVersion
import app.cleaning.LedModel
import app.cleaning.PwsParamsData
import app.cleaning.PwsState
import app.cleaning.QuickButtonModel
import app.cleaning.QuickButtonParser
import app.cleaning.RobotParamsData
import app.cleaning.RobotState
import app.cleaning.SystemDataFromPWS
import app.cleaning.WeeklyModel
import app.log.DeviceInfo
import app.log.JsonUtils
import app.log.Logger
import app.robot.model.RobotEvent.DynamicTopicSuccessEvent
import app.robot.model.RobotEvent.InWaterEvent
import app.robot.model.RobotEvent.UpdateTimeZoneNameEvent
import app.robot.model.ScheduleTime
import app.settings.CleaningIntensityMap
import app.settings.CleaningModeJson
import app.settings.InWaterSettings
import app.settings.LedSettingsJson
import app.settings.TimeOfDayJson
import app.settings.WeeklySettingsJson
import robot.connection.RobotConnectionListener
import app.repository.RobotRepository
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no parsed data itself: each parse writes straight into the repository's robot, so
 * constructing it with JSON parses and publishes at once.
 */
class StateParser {

    /**
     * Listener for events and repository updates; when it is null, the callback?.onEvent calls are
     * skipped and null is passed on to the updates.
     */
    private var callback: RobotConnectionListener? = null

    constructor()

    /**
     * Sets the callback before parsing so that events raised during parse reach it.
     */
    constructor(json: String, callback: RobotConnectionListener?) : this() {
        this.callback = callback
        parse(json)
    }

    fun getCallback(): RobotConnectionListener? {
        return callback
    }

    /**
     * Each half catches its own errors, so a failure in system data still lets the params be
     * parsed. Malformed text throws from JSONObject before either half runs. A shadow document
     * is read from its reported state.
     */
    fun parse(json: String) {
        // Falls back to the whole object when state or reported is absent or not an object.
        // Example: {"state":{"reported":{"led":{}}}} yields {"led":{}}, while {"led":{}} is used
        // as is.
        val obj = JSONObject(json).let { it.optJSONObject("state")?.optJSONObject("reported") ?: it }
        try {
            parseSystemData(obj)
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse parseSystemDataFromPWS json ${e1.localizedMessage}")
        }
        try {
            parseInternalParams(obj)
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse parseInternalPWSParamsData json ${e1.localizedMessage}")
        }
    }

    /**
     * Builds PwsParamsData and RobotParamsData from systemState, wifi, inwat, versions, debug,
     * delay, weeklySettings, led and featureEn. It then applies both to the robot and marks each
     * one enabled. Absent or failing sections leave their fields null.
     */
    private fun parseInternalParams(obj: JSONObject) {
        var timeZone: Int? = null
        var turnOn: Int? = null
        try {
            val systemStateObj = JsonUtils.optJsonObject(obj, "systemState")
            if (systemStateObj != null) {
                timeZone = JsonUtils.optIntegerOrNull(systemStateObj, "timeZone")
                turnOn = JsonUtils.optIntegerOrNull(systemStateObj, "rTurnOnCount")
                val timeZoneName = JsonUtils.optStringOrNull(systemStateObj, "timeZoneName")
                JsonUtils.optStringOrNull(systemStateObj, "robotType")
                // The time zone counts as valid only when the name is present, non-empty and ends
                // with the device's zone id. A missing, empty or differently ending name raises
                // UpdateTimeZoneNameEvent, but only if systemState exists.
                val validTimeZone =
                    timeZoneName != null && timeZoneName.isNotEmpty() && timeZoneName.endsWith(DeviceInfo.timeZoneId())
                if (!validTimeZone) {
                    callback?.onEvent(UpdateTimeZoneNameEvent())
                }
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse systemState json ${e1.localizedMessage}")
        }

        var wifi: String? = null
        try {
            val wifiObj = JsonUtils.optJsonObject(obj, "wifi")
            if (wifiObj != null) {
                wifi = JsonUtils.optStringOrNull(wifiObj, "netName")
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse wifi json ${e1.localizedMessage}")
        }

        var inWaterSettings: InWaterSettings? = null
        try {
            val inwatObj = JsonUtils.optJsonObject(obj, "inwat")
            if (inwatObj != null) {
                val preHoldTime = JsonUtils.optIntegerOrNull(inwatObj, "preHoldTime")
                val periodicInterval = JsonUtils.optIntegerOrNull(inwatObj, "periodicInterval")
                // Either value may be null when its key is absent. The event fires whenever inwat
                // is present, before the params are applied.
                inWaterSettings = InWaterSettings(preHoldTime, periodicInterval)
                callback?.onEvent(InWaterEvent(inWaterSettings))
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse inwat json ${e1.localizedMessage}")
        }

        var pwsVersion: FirmwareVersion? = null
        // Read once and shared by the pwsVersion and robotVersion lookups. Those lookups sit in
        // separate try blocks, so one failing leaves the other intact.
        val versionObj = JsonUtils.optJsonObject(obj, "versions")
        var millisByESP32: Long? = null
        try {
            val versionsObj = versionObj?.let { json ->
                JsonUtils.optJsonObject(json, "pwsVersion")
            }
            if (versionsObj != null) {
                pwsVersion = FirmwareVersion(
                    JsonUtils.optStringOrEmpty(versionsObj, "pwsHwVersion"),
                    JsonUtils.optStringOrEmpty(versionsObj, "pwsSwVersion")
                )
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse versions json ${e1.localizedMessage}")
        }
        try {
            val dbgObj = JsonUtils.optJsonObject(obj, "debug")
            if (dbgObj != null) {
                // Device system time; it is left null when debug is absent.
                millisByESP32 = JsonUtils.optLong(dbgObj, "systemTime")
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse debug json ${e1.localizedMessage}")
        }

        var robotPcbVersion: FirmwareVersion? = null
        try {
            val robotVersionObj = versionObj?.let { json ->
                JsonUtils.optJsonObject(json, "robotVersion")
            }
            if (robotVersionObj != null) {
                robotPcbVersion = FirmwareVersion(
                    JsonUtils.optStringOrEmpty(robotVersionObj, "muHwVersion"),
                    JsonUtils.optStringOrEmpty(robotVersionObj, "muSwVersion")
                )
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse robotVersion json ${e1.localizedMessage}")
        }

        var delayModel: DelayModel? = null
        try {
            val delay = JsonUtils.optJsonObject(obj, "delay")
            if (delay != null) {
                val isEnabled = JsonUtils.optBoolean(delay, "isEnabled")
                val triggeredBy = JsonUtils.optInt(delay, "triggeredBy")
                val modeJson = CleaningModeJson()
                modeJson.fromJson(JsonUtils.optStringOrEmpty(delay, "cleaningMode"))
                // When parsing leaves the mode null, CleanMode.Unknown is used instead.
                val cleaningMode = modeJson.mode ?: CleanMode.Unknown()
                val startTime = ScheduleTime()
                // getString throws when startTime is missing, which drops the whole delay section
                // to null rather than falling back to a default start.
                val timeOfDay = TimeOfDayJson(delay.getString("startTime"))
                // Hours and minutes are copied only when the text held a time; otherwise startTime
                // keeps ScheduleTime's defaults.
                if (timeOfDay.hasTime()) {
                    startTime.setHour(timeOfDay.hours!!)
                    startTime.setMinute(timeOfDay.minutes!!)
                }
                delayModel = DelayModel(
                    isEnabled = isEnabled,
                    triggeredBy = triggeredBy,
                    cleaningMode = cleaningMode,
                    startTime = startTime
                )
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse delay json ${e1.localizedMessage}")
        }

        var weeklyModel: WeeklyModel? = null
        try {
            val weekly = JsonUtils.optJsonObject(obj, "weeklySettings")
            if (weekly != null) {
                weeklyModel = WeeklySettingsJson(weekly).toModel()
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse weeklySettings json ${e1.localizedMessage}")
        }

        var ledModel: LedModel? = null
        try {
            val led = JsonUtils.optJsonObject(obj, "led")
            if (led != null) {
                ledModel = LedSettingsJson(led).led
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse weeklySettings json ${e1.localizedMessage}")
        }

        var quickButtons: QuickButtonModel? = null
        try {
            val features = JsonUtils.optJsonObject(obj, "featureEn")
            if (features != null) {
                quickButtons = QuickButtonParser.fromJson(features)
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse features json ${e1.localizedMessage}")
        }

        // Absent or failed sections go in as null. Only inWater is passed by name; the rest are
        // positional in the constructor's order.
        val pwsParams = PwsParamsData(
            timeZone,
            quickButtons,
            weeklyModel,
            delayModel,
            wifi,
            pwsVersion,
            millisByESP32,
            inWater = inWaterSettings
        )
        // Each update is applied before its enabled flag is set, and the PWS params go before the
        // robot params, with the callback forwarded to both.
        RobotRepository.instance.getRobot().getPwsParams().applyUpdate(pwsParams, callback)
        RobotRepository.instance.getRobot().getPwsParams().enabled = true
        // turnOn comes from systemState.rTurnOnCount, so the robot params combine data from
        // systemState, led and versions.
        val robotParams = RobotParamsData(turnOn, ledModel, robotPcbVersion)
        RobotRepository.instance.getRobot().getRobotParams().applyUpdate(robotParams, callback)
        RobotRepository.instance.getRobot().getRobotParams().enabled = true
    }

    /**
     * Uses a case-insensitive prefix match: "M200" gives M, "s1" gives S, and anything else,
     * including null or empty, gives Q.
     */
    private fun parseMode(robotModelType: String?): DeviceSettings {
        if (robotModelType?.startsWith("m", true) == true) {
            return DeviceSettings.M
        } else if (robotModelType?.startsWith("s", true) == true) {
            return DeviceSettings.S
        }
        return DeviceSettings.Q
    }

    /**
     * Collects the PWS and robot states, connection, current and next cycle, mode estimates,
     * filter bag, dynamic topics and signal strength into one SystemDataFromPWS, then pushes it
     * with updateFrom. Both states start as Unknown values, so a missing systemState still yields
     * a complete record.
     */
    private fun parseSystemData(obj: JSONObject) {
        var toUiPwsState: PwsState = PwsState.UnknownPwsState()
        var toUiRobotState: RobotState = RobotState.UnknownRobotState()
        var isPumpBusy: Boolean? = null
        var toRobotModelType: String? = null

        try {
            val systemState = JsonUtils.optJsonObject(obj, "systemState")
            if (systemState != null) {
                val pwsStateString: String =
                    JsonUtils.optStringOrEmpty(systemState, "pwsState")
                toUiPwsState = PwsState.fromCloudValue(pwsStateString)
                val robotTypeString: String =
                    JsonUtils.optStringOrEmpty(systemState, "robotState")
                toUiRobotState = RobotState.fromCloudValue(robotTypeString)
                isPumpBusy = JsonUtils.optBooleanOrNull(systemState, "isBusy")
                toRobotModelType = JsonUtils.optStringOrNull(systemState, "robotType")
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse systemState json ${e1.localizedMessage}")
        }

        var connectionState: ConnectionState? = null
        try {
            val isConnected = JsonUtils.optJsonObject(obj, "isConnected")
            if (isConnected != null) {
                val isConnectedValue = JsonUtils.optBooleanOrNull(isConnected, "connected")
                // A true flag maps to CONNECTED, false to NOT_CONNECTED, and anything else to
                // UNKNOWN. Without an isConnected object the state stays null.
                connectionState = if (isConnectedValue == true) ConnectionState.CONNECTED
                else if (isConnectedValue == false) ConnectionState.NOT_CONNECTED
                else ConnectionState.UNKNOWN
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse isConnected json ${e1.localizedMessage}")
        }
        var curCycleMode: CleanMode? = null
        var cycleTime = 0
        var cycleStartTimeMS = 0L
        var cycleStartTimeUTCMS = 0L
        var cycleInfo: CleaningCycle? = null
        try {
            val cycle = JsonUtils.optJsonObject(obj, "cycleInfo")
            // When cleaningMode is absent, cycleTime stays 0 and curCycleMode stays null, but a
            // CleaningCycle is still built from the start times.
            if (cycle != null) {
                val cleaningMode = JsonUtils.optJsonObject(cycle, "cleaningMode")
                if (cleaningMode != null) {
                    curCycleMode = CleanMode.fromCloudValue(
                        JsonUtils.optStringOrEmpty(
                            cleaningMode,
                            "mode"
                        )
                    )
                    cycleTime = JsonUtils.optInt(cleaningMode, "cycleTime")
                }
                cycleStartTimeMS = JsonUtils.optLong(cycle, "cycleStartTime")
                cycleStartTimeUTCMS = JsonUtils.optLong(cycle, "cycleStartTimeUTC")
                cycleInfo = CleaningCycle(
                    cycleTime,
                    cycleStartTimeMS,
                    cycleStartTimeUTCMS
                )
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse cycleInfo json ${e1.localizedMessage}")
        }

        var cleaningModeEstimation: CleanModeEstimates? = null
        try {
            val cleaningModesJson = JsonUtils.optStringOrEmpty(obj, "cleaningModes")
            val cleaningModes = CleaningIntensityMap(cleaningModesJson)
            val estimatedDurations = cleaningModes.intensities
            // Estimates are kept only when at least one intensity was parsed; otherwise the field
            // stays null.
            if (estimatedDurations.size > 0) {
                cleaningModeEstimation = CleanModeEstimates(estimatedDurations)
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse cleaningModes json ${e1.localizedMessage}")
        }

        var nextCycle: CycleTime? = null
        try {
            val nextCycleInfo = JsonUtils.optJsonObject(obj, "nextCycleInfo")
            if (nextCycleInfo != null) {
                val cycleModeJson = JsonUtils.optJsonObject(nextCycleInfo, "cleaningMode")
                val cleanMode: CleanMode? =
                    cycleModeJson?.let { json ->
                        CleanMode.fromCloudValue(
                            JsonUtils.optStringOrEmpty(
                                json,
                                "mode"
                            )
                        )
                    }
                // A next cycle is reported only when its cleaningMode object exists, and only then
                // is nextCycleDuration read.
                nextCycle = cleanMode?.let {
                    val durationMS = JsonUtils.optInt(nextCycleInfo, "nextCycleDuration")
                    CycleTime(cleanMode, durationMS)
                }
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse nextCycleInfo json ${e1.localizedMessage}")
        }

        var filterBagIndication: Int? = null
        try {
            val filterBagObj = JsonUtils.optJsonObject(obj, "filterBagIndication")
            if (filterBagObj != null) {
                filterBagIndication = JsonUtils.optIntegerOrNull(filterBagObj, "state")
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse filterBagIndication json ${e1.localizedMessage}")
        }

        try {
            // getJSONArray throws when dynamicTopics is absent, so neither the robot nor the
            // callback is touched in that case. When topics are present, they are stored before
            // the success event fires.
            val dynamicTopics: JSONArray = obj.getJSONArray("dynamicTopics")
            val topics = ArrayList<String>()
            for (i in 0 until dynamicTopics.length()) {
                topics.add(dynamicTopics.getString(i))
            }
            RobotRepository.instance.getRobot().setDynamicTopics(topics)
            callback?.onEvent(DynamicTopicSuccessEvent(topics))
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse debug json ${e1.localizedMessage}")
        }

        var rssi: Int? = null
        try {
            val dbgObj = JsonUtils.optJsonObject(obj, "debug")
            if (dbgObj != null) {
                // WIFI_RSSI comes from the same debug object that the parameter half reads
                // systemTime from.
                rssi = JsonUtils.optIntegerOrNull(dbgObj, "WIFI_RSSI")
            }
        } catch (e1: Exception) {
            Logger.logError(this, "Failed to parse debug json ${e1.localizedMessage}")
        }

        // robotSeries comes from systemState.robotType via parseMode, so a missing systemState
        // gives Q.
        val systemData = SystemDataFromPWS(
            toUiPwsState,
            toUiRobotState,
            isPumpBusy,
            connectionState,
            nextCycle,
            cycleInfo,
            curCycleMode,
            cleaningModeEstimation,
            wifiRSSi = rssi,
            filterBagIndication = filterBagIndication,
            robotSeries = parseMode(toRobotModelType)
        )
        RobotRepository.instance.getRobot().getSystemData().updateFrom(systemData, callback)
    }
}
