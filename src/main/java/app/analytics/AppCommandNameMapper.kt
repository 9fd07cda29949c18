/*
 * Maps each robot controller command to a readable name, such as "Turn Off Robot" for
 * shutdownCleaner.
 */
package app.analytics

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand

object AppCommandNameMapper {
    val instance get() = this

    /**
     * Public entry point for displayName, which as a member extension can only be reached inside
     * this object's scope.
     */
    fun toDisplayName(command: AppCommand) = command.displayName

    /**
     * This when has no else branch, so it must cover every AppCommand value to compile; adding a
     * command means adding its name here. unknown maps to "Unknown".
     */
    val AppCommand.displayName: String
        get() = when (this) {
            AppCommand.shutdownCleaner -> "Turn Off Robot"
            AppCommand.startUpCleaner -> "Turn On Robot"
            AppCommand.setCleaningMode -> "Set Cleaning Mode"
            AppCommand.setRobotLeds -> "LED"
            AppCommand.setDelayTime -> "Delay Settings"
            AppCommand.setWeeklyTimer -> "Weekly Settings"
            AppCommand.manualDrive -> "Manual Drive"
            AppCommand.quitManualDriveMode -> "Quit Manual Drive Mode"
            AppCommand.reset_filter -> "Reset Filter Indicator"
            AppCommand.setCycleTime -> "Cycle Time"
            AppCommand.temperature -> "Temperature"
            AppCommand.setInWaterFeature -> "In Water Feature"
            AppCommand.setSingleDayTimer -> "Weekly Single Day"
            AppCommand.setWeeklyRepeat -> "Set Weekly Repeat"
            AppCommand.getNearByWifiNetworks -> "Get Nearby Networks"
            AppCommand.setQuickMode -> "Set Quick Button"
            AppCommand.wifiParams -> "Wifi Params"
            AppCommand.productionReset -> "Production Reset"
            AppCommand.cloudConnectionStatus -> "Cloud Status"
            AppCommand.networkConnectionStatus -> "Network Status"
            AppCommand.unknown -> "Unknown"
        }
}
