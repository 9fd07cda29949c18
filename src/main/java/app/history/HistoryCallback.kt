package app.history

import app.robot.model.RobotStatus
import com.cymeria.iot.sdk.data.internal.remote.robotnetwork.wifi.history.CycleHistoryItem

/** The cleaning cycles read from the history store, or the status of a failed read. */
interface HistoryCallback {
    /**
     * Called once per read, with the cycles or with a failure status.
     */
    fun onHistoryResult(historyData: List<CycleHistoryItem>?, status: RobotStatus?)
}
