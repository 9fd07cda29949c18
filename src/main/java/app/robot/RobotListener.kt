package app.robot

import app.cleaning.CleanMode
import app.cleaning.CycleTime
import app.cleaning.DelayModel
import app.cleaning.LedModel
import app.cleaning.ManualDriveData
import app.cleaning.WeeklyModel
import app.robot.model.RobotStatus
import app.settings.InWaterSettings

/**
 * Members with bodies are optional no-ops; abstract members must be implemented by every listener,
 * including the history hook inherited here.
 */
interface RobotListener : ConnectionListener, HistoryListener {
    fun setCycleTime(cycleTime: CycleTime, callback: StatusListener?)
    fun getNearByWifiNetworks() {
        //Do nothing
    }

    fun resetFilter(callback: StatusListener?) {
        // do nothing
    }

    fun onStart() {
        // do nothing
    }

    fun productionReset(callback: StatusListener?) {
        // do nothing
    }

    fun setRobotLeds(ledModel: LedModel, callback: StatusListener?)
    fun onClose() {
        // do nothing
    }

    fun readNetworkConnectionStatus() {
        // do nothing
    }

    fun onReady() {
        // do nothing
    }

    /**
     * This has no default, so every implementer must supply it, possibly null.
     */
    fun getStatus(): RobotStatus?
    fun onRefresh(callback: StatusListener? = null) {
        // do nothing
    }

    fun onMessage(text: String?) {
        // do nothing
    }

    fun readCloudConnectionStatus(callback: StatusListener?) {
        // do nothing
    }

    fun setWeeklyRepeat(enabled: Boolean, callback: StatusListener?)
    fun setInWaterFeature(inWater: InWaterSettings, callback: StatusListener?) {
        // do nothing
    }

    fun setCleaningMode(cleanMode: CleanMode, callback: StatusListener?)
    fun manualDrive(manualDriveData: ManualDriveData, callback: StatusListener?)
    /**
     * The robot's Wi-Fi network, password and security type; the empty body means implementers
     * that can't reach the robot's Wi-Fi setup silently drop it.
     */
    fun setWifiParams(ssid: String, password: String?, security: Byte, callback: StatusListener?) {

    }

    fun setWeeklyTimer(scheduleModel: WeeklyModel, callback: StatusListener?)
    fun startUpCleaner(callback: StatusListener?)
    fun setDelayTime(delayModel: DelayModel, callback: StatusListener?)
    /**
     * Here taskId and callback may be null.
     */
    fun onTaskInfo(serialNumber: String, motorUnitSerial: String, taskId: Int?, callback: StatusListener?) {}
    fun setSingleDayTimer(scheduleModel: WeeklyModel, callback: StatusListener?)
    fun quitManualDriveMode(callback: StatusListener?)
    fun onTopics(topics: ArrayList<String>) {
        // do nothing
    }

    fun shutdownCleaner(callback: StatusListener?)
    fun setQuickMode(enabledFeatures: List<String>, callback: StatusListener?)
}
