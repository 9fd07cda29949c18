package com.cymeria.iot.sdk.data.external.manager.robotcontroller

import androidx.annotation.Keep

/**
 * The commands an app can send to the robot; JS receives the constant's name as "command".
 */
@Keep
enum class AppCommand {
    /**
     * The names are sent to JS as they stand, including reset_filter's underscore, so renaming a
     * constant changes what JS receives.
     */
    shutdownCleaner,
    startUpCleaner,
    setCleaningMode,
    setRobotLeds,
    setDelayTime,
    setWeeklyTimer,
    setSingleDayTimer,
    setWeeklyRepeat,
    manualDrive,
    quitManualDriveMode,
    reset_filter,
    wifiParams,
    setCycleTime,
    productionReset,
    unknown,
    cloudConnectionStatus,
    networkConnectionStatus,
    setInWaterFeature,
    getNearByWifiNetworks,
    temperature,
    setQuickMode
}
