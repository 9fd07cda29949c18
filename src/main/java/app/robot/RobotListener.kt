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
    fun onDeviceEvent(cycleTime: CycleTime, callback: StatusListener)
    fun onReset() {
        //Do nothing
    }

    fun onAck(callback: StatusListener)
    fun onStart() {
        // do nothing
    }

    fun onStop() {
        // do nothing
    }

    fun onUpdate(ledModel: LedModel, callback: StatusListener)
    fun onClose() {
        // do nothing
    }

    fun onError()
    fun onReady() {
        // do nothing
    }

    /**
     * This is the only property and has no default, so every implementer must supply it, possibly
     * null.
     */
    val status: RobotStatus?
    fun onRefresh(callback: StatusListener?) {
        // do nothing
    }

    fun onMessage(text: String?) {
        // do nothing
    }

    fun onDisconnect(callback: StatusListener?) {
        // do nothing
    }

    fun onPowerChanged(isPowerOn: Boolean, callback: StatusListener)
    fun onWaterStateChanged(inWater: InWaterSettings, callback: StatusListener?) {
        // do nothing
    }

    fun onAlarm(cleanMode: CleanMode, callback: StatusListener)
    fun onLog(manualDriveData: ManualDriveData, callback: StatusListener)
    /**
     * Each call delivers one byte, and the empty body means implementers that ignore file transfer
     * silently drop it.
     */
    fun onFileChunk(ssid: String, fileType: String?, fileChunk: Byte, callback: StatusListener?) {

    }

    fun onSettings(scheduleModel: WeeklyModel, callback: StatusListener)
    fun onPause(callback: StatusListener)
    fun onSchedule(delayModel: DelayModel, callback: StatusListener)
    /**
     * Here driveTime and callback may be null, unlike most handlers, which require a non-null
     * callback.
     */
    fun onTaskInfo(serialNumber: String, motorUnitSerial: String, driveTime: Int?, callback: StatusListener?) {}
    fun onPlan(scheduleModel: WeeklyModel, callback: StatusListener)
    fun onResume(callback: StatusListener)
    fun onTopics(topic: ArrayList<String>) {
        // do nothing
    }

    fun onCancel(callback: StatusListener)
    fun onSubscribe(topics: List<String>, callback: StatusListener)
}
