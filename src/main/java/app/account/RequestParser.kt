/*
 * Checks untyped command data against the robot's current state and its enabled features, turning
 * it into a typed parameter object paired with a RobotStatus. Each parse method builds its params
 * object from the data and runs that object's validate(). It then applies its own state and
 * feature checks in a fixed order and returns the first failure found. Failures carry null,
 * CleanMode.Unknown or an empty list instead of a usable payload, so callers should read the
 * status before the second value. Some methods adjust the params before reporting success, filling
 * in a clean mode or clearing an LED intensity.
 */
package app.account

import app.cleaning.CleanMode
import app.cleaning.QuickButtonFeature
import app.cleaning.PwsState
import app.cleaning.RobotState
import app.command.CycleTimeCommandParams
import app.command.DelayCommandParams
import app.command.InWaterCommandParams
import app.command.LedCommandParams
import app.command.ModeConfig
import app.command.RepeatParams
import app.command.ManualDriveCommandParams
import app.command.WeeklyCommandParams
import app.command.WeeklyCommandSnapshot
import app.command.WifiParams
import app.log.DeviceStatus
import app.repository.FeaturesManager
import app.repository.RobotRepository
import app.robot.model.RobotStatus
import app.robot.model.RobotStatus.CommandModeAlreadyRunning
import app.robot.model.RobotStatus.FeatureNotEnabledForSerial
import app.robot.model.RobotStatus.FetchRobotFeaturesFailed
import app.robot.model.RobotStatus.NoInternetConnection
import app.robot.model.RobotStatus.RequiresPwsOff
import app.robot.model.RobotStatus.RequiresPwsOn
import app.robot.model.RobotStatus.RequiresPwsOnAndRobotScanning
import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK
import model.features.FeatureGroup
import model.features.FeatureType

/**
 * Holds no state. Every repository it reads is passed in per call, and robot state is read again
 * from getRobot().getSystemData() at each check.
 */
internal class RequestParser {

    /**
     * Returns the value unchanged only when the smart LED sub-feature is supported. Otherwise the
     * intensity is cleared to null.
     */
    private fun toVisualizationValue(
        value: Int,
        featuresRepository: FeaturesManager
    ): Int? {
        // Example: with smart LED settings supported, an intensity of 80 stays 80; without them
        // the result is null.
        return if (featuresRepository.isSubFeatureSupported(
                FeatureGroup.VISUALIZATION_EFFECTS,
                FeatureType.SMART_LED_SETTINGS
            )) value else null
    }

    // A missing or unsupported mode falls back to the robot's current cycle mode, then to regular cleaning
    private fun resolveCleanMode(
        requestedMode: CleanMode?,
        robotRepository: RobotRepository,
        featuresRepository: FeaturesManager
    ): CleanMode {
        // Example: a requested Pickup mode that supportsCleanMode rejects, with no next cycle
        // scheduled, resolves to CleanMode.Regular(). A mode taken from the next cycle is used
        // without checking it against supportsCleanMode.
        return requestedMode
            ?.takeIf { featuresRepository.supportsCleanMode(it) }
            ?: robotRepository.getRobot().getSystemData().nextCycle?.getCleanMode()
            ?: CleanMode.Regular()

    }

    /**
     * Keys are matched against QuickButtonFeature enum names. Any name not listed here, including an
     * empty string, is rejected.
     */
    private fun isValidFeatureKey(
        key: String,
        featuresRepository: FeaturesManager
    ): Boolean {
        // The feature list is read once, and each branch scans it for one sub-feature type.
        val featuresList = featuresRepository.pwsFeatures
        return when (key) {
            QuickButtonFeature.SHORT_MODE.name -> {
                featuresList.any { it.subFeatureType == FeatureType.PWS_FEATURES_FAST_CLEAN }
            }
            // Filter status checks a whole feature group rather than a sub-feature in the PWS
            // list.
            QuickButtonFeature.FILTER_STATUS.name -> {
                featuresRepository.hasSuperFeature(FeatureGroup.FBI_PWS_INDICATION)
            }
            // All three weekly keys share one test: a key passes if any of the three weekly
            // sub-features is present. So a WEEKLY_EVERY_DAY key is accepted when only the
            // every-third-day feature is supported.
            QuickButtonFeature.WEEKLY_EVERY_3_DAYS.name,
            QuickButtonFeature.WEEKLY_EVERY_2_DAYS.name,
            QuickButtonFeature.WEEKLY_EVERY_DAY.name -> {
                featuresList.any { it.subFeatureType ==
                        FeatureType.PWS_FEATURES_WEEKLY_EVERY_3RD_DAY
                }
                        || featuresList.any { it.subFeatureType ==
                        FeatureType.PWS_FEATURES_WEEKLY_EVERY_2ND_DAY
                }
                        || featuresList.any { it.subFeatureType ==
                        FeatureType.PWS_FEATURES_WEEKLY_EVERY_DAY
                }
            }
            QuickButtonFeature.PICKUP_MODE.name -> {
                featuresList.any { it.subFeatureType ==
                        FeatureType.PWS_FEATURES_PICKUP_MODE
                }
            }
            QuickButtonFeature.FLOOR_ONLY.name -> {
                featuresList.any { it.subFeatureType ==
                        FeatureType.PWS_FEATURESS_FLOOR_ONLY
                }
            }
            QuickButtonFeature.DELAY.name -> {
                featuresList.any { it.subFeatureType ==
                        FeatureType.PWS_FEATURES_DELAY
                }
            }
            else -> {
                false
            }
        }
    }

    fun parseInWaterRequest(data: Any?): Pair<RobotStatus, InWaterCommandParams?> {
        // No robot state or feature checks apply here; the result rests on validate() alone.
        val request = InWaterCommandParams(data)
        return if (!request.validate().isSuccess) {
            Pair(request.validate(), null)
        } else {
            Pair(RobotStatus.success(), request)
        }
    }

    fun parseFeatureKeys(
        data: Any?,
        featuresRepository: FeaturesManager
    ): Pair<RobotStatus, List<String>?> {
        // Data that is not a list, including null, is treated as empty and therefore succeeds with
        // an empty key list.
        val keys: List<String> = data as? MutableList<String> ?: mutableListOf()
        var isKeyValid = true
        var wrongKey = ""
        // The loop does not stop at the first bad key, so wrongKey ends up as the last invalid
        // one. With DELAY supported, the keys DELAY, A, B report that B is not valid.
        keys.forEach { key ->
            if (!isValidFeatureKey(key, featuresRepository)) {
                isKeyValid = false
                wrongKey = key
            }
        }

        return if (isKeyValid) {
            Pair(RobotStatus.success(), keys)
        } else {
            // The failure payload is an empty list, not null.
            Pair(RobotStatus.GeneralError("$wrongKey key not valid"), emptyList())
        }
    }

    fun parseCleaningModeRequest(
        data: Any?,
        featuresRepository: FeaturesManager,
        robotRepository: RobotRepository
    ): Pair<RobotStatus, CleanMode?> {
        val request = ModeConfig(data)

        if (!request.validate().isSuccess) {
            // A validation failure returns CleanMode.Unknown as the payload rather than null.
            return Pair(request.validate(), CleanMode.Unknown())
        }

        // Checks run in this order: Pickup requested while PWS is on, then Pickup already running
        // with PWS on, then feature support. A state error is therefore reported even for a mode
        // the serial does not support.
        if (request.mode == CleanMode.Pickup() &&
            robotRepository.getRobot().getSystemData().pwsState == PwsState.OnPwsState()) {
            return Pair(RequiresPwsOff(), CleanMode.Unknown())
        }
        if (robotRepository.getRobot().getSystemData().cleaningMode == CleanMode.Pickup()
            && robotRepository.getRobot().getSystemData().pwsState == PwsState.OnPwsState()) {
            // This is the only failure in this method that returns the requested mode instead of
            // Unknown.
            return Pair(CommandModeAlreadyRunning(), request.mode)
        }
        if (!featuresRepository.supportsCleanMode(request.mode)) {
            return Pair(FeatureNotEnabledForSerial(), CleanMode.Unknown())
        }
        return Pair(RobotStatus.success(), request.mode)
    }

    fun parseWeeklyTimerRequest(
        data: Any?,
        robotRepository: RobotRepository
    ): Pair<RobotStatus, WeeklyCommandSnapshot?> {
        val request = WeeklyCommandSnapshot(data)
        if (!request.validate().isSuccess) {
            return Pair(request.validate(), null)
        }
        // The mode is always overwritten from the next scheduled cycle, or set to Regular when
        // none is scheduled. Unlike resolveCleanMode, no feature check is applied.
        val currentState = robotRepository.getRobot().getSystemData()
        val currentCycle = currentState.nextCycle?.getCleanMode()
        request.cleaningMode = currentCycle ?: CleanMode.Regular()
        return Pair(RobotStatus.success(), request)
    }

    fun parseDelayRequest(
        data: Any?,
        robotRepository: RobotRepository,
        featuresRepository: FeaturesManager
    ): Pair<RobotStatus, DelayCommandParams?> {
        val request = DelayCommandParams(data)
        if (!request.validate().isSuccess) {
            return Pair(request.validate(), null)
        }
        // Fills in a mode that the delay request left missing or unsupported, so a successful
        // result always carries a concrete mode.
        val mode = resolveCleanMode(
            requestedMode = request.mode,
            robotRepository = robotRepository,
            featuresRepository = featuresRepository
        )
        request.mode = mode
        return Pair(RobotStatus.success(), request)
    }

    fun parseManualDriveRequest(
        robotRepository: RobotRepository,
        data: Any?
    ): Pair<RobotStatus, ManualDriveCommandParams?> {
        val request = ManualDriveCommandParams(data)
        // The order decides the reported status: invalid data first, then PWS off, then PWS on but
        // the robot not scanning.
        return if (!request.validate().isSuccess) {
            Pair(request.validate(), null)
        } else if (robotRepository.getRobot().getSystemData().pwsState != PwsState.OnPwsState()) {
            Pair(RequiresPwsOn(), null)
        } else if (robotRepository.getRobot().getSystemData().robotState != RobotState.ScanningRobotState()) {
            Pair(RequiresPwsOnAndRobotScanning(), null)
        } else {
            Pair(RobotStatus.success(), request)
        }
    }

    fun parseCycleTimeRequest(
        robotRepository: RobotRepository,
        featuresRepository: FeaturesManager,
        data: Any?
    ): Pair<RobotStatus, CycleTimeCommandParams?> {
        // This feature check runs before the data is parsed, so when hasNoCycleTimes reports true
        // the data is never validated.
        if (featuresRepository.hasNoCycleTimes()) {
            return Pair(FetchRobotFeaturesFailed(), null)
        }
        val request = CycleTimeCommandParams(data)
        if (!request.validate().isSuccess) {
            return Pair(request.validate(), null)
        }
        // After validation, the chosen cycle time must be supported, PWS must be on, and the robot
        // must not already be in fast or pickup mode, checked in that order.
        if (!featuresRepository.isCycleTimeSupported(request.cycleTime)) {
            return Pair(FeatureNotEnabledForSerial(), null)
        }
        if (robotRepository.getRobot().getSystemData().pwsState != PwsState.OnPwsState()) {
            return Pair(RequiresPwsOn(), null)
        }
        if (robotRepository.getRobot().getSystemData().cleaningMode == CleanMode.FastMode() ||
            robotRepository.getRobot().getSystemData().cleaningMode == CleanMode.Pickup()) {
            return Pair(CommandModeAlreadyRunning(), null)
        }
        return Pair(RobotStatus.success(), request)
    }

    fun parseWeeklyRepeatRequest(
        data: Any?
    ): Pair<RobotStatus, RepeatParams?> {
        // Only validate() decides the result.
        val request = RepeatParams(data)
        return if (!request.validate().isSuccess) {
            Pair(request.validate(), null)
        } else {
            Pair(RobotStatus.success(), request)
        }
    }

    fun parseSingleDayTimerRequest(
        data: Any?,
        robotRepository: RobotRepository,
        featuresRepository: FeaturesManager
    ): Pair<RobotStatus, WeeklyCommandParams?> {
        val request = WeeklyCommandParams(data)
        if (!request.validate().isSuccess) {
            return Pair(request.validate(), null)
        }
        // Unlike parseWeeklyTimerRequest, this keeps a mode given in the request when that mode is
        // supported.
        val mode = resolveCleanMode(
            requestedMode = request.cleaningMode,
            robotRepository = robotRepository,
            featuresRepository = featuresRepository
        )
        request.cleaningMode = mode
        return Pair(RobotStatus.success(), request)
    }

    fun parseLedRequest(
        robotRepository: RobotRepository,
        featuresRepository: FeaturesManager,
        data: Any?
    ): Pair<RobotStatus, LedCommandParams?> {
        val request = LedCommandParams(data)
        if (!request.validate().isSuccess) {
            return Pair(request.validate(), null)
        }
        // The PWS check comes after validation, so malformed data is reported even while PWS is
        // off.
        if (robotRepository.getRobot().getSystemData().pwsState != PwsState.OnPwsState()) {
            return Pair(RequiresPwsOn(), null)
        }

        // A null intensity stays null. When LED settings are unsupported, a given intensity is
        // also cleared to null before returning success.
        request.intensity = request.intensity
            ?.let { toVisualizationValue(it, featuresRepository) }
        return Pair(RobotStatus.success(), request)
    }

    fun parseWifiRequest(data: Any?): Pair<RobotStatus, WifiParams?> {
        val request = WifiParams(data)
        return if (!request.validate().isSuccess) {
            Pair(request.validate(), null)
        } else if (!DeviceStatus.hasInternet(CymeriaIoTSDK.getContext())) {
            Pair(NoInternetConnection(), null)
        } else {
            Pair(RobotStatus.success(), request)
        }
    }
}
