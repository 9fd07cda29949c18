/*
 * Builds robot commands; each call returns a new command object.
 */
package app.control

import app.cleaning.DirectionJoystick
import app.cleaning.LedModel
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import commands.ManualDriveCommand
import commands.SimpleCommand
import commands.WriteLedCommand
import robot.connection.RobotConnectionListener

object RobotCommands {
    /**
     * ProductionReset is built with code 0x07 and the SDK's productionReset command.
     */
    fun productionReset() = SimpleCommand("ProductionReset", 0x07, AppCommand.productionReset)

    fun led(ledModel: LedModel, config: RobotConnectionListener?) = WriteLedCommand(ledModel)

    /**
     * The direction goes in as the DirectionJoystick object, not its numeric code.
     */
    fun drive(direction: DirectionJoystick, speed: Int) = ManualDriveCommand(direction, speed)

    fun quitManualDrive() = SimpleCommand("QuitManualDrive", 0x08, AppCommand.quitManualDriveMode)
}
