/*
 * Pairs an app command with its optional arguments and optional callback, so one request travels
 * as a single value.
 */
package app.robot.model

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotAppCommandCallback

data class CommandQueue(
    val appCommand: AppCommand,
    val args: Any?,
    val callback: CymeriaRobotAppCommandCallback?
)
