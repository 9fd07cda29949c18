/*
 * Receives robot status updates, alone or paired with an app command; implementers override only
 * the hooks they need.
 */
package app.robot

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand

import app.robot.model.RobotStatus

interface StatusListener {

        fun onStatus(status: RobotStatus) {
                // Do Nothing
        }

        fun onCommand(appCommand: AppCommand, status: RobotStatus) {
                // Do Nothing
        }
}
