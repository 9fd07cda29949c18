/*
 * Carries the joystick direction and speed for manual driving. A command with no direction becomes
 * StopCommand.
 */
package app.cleaning

import app.command.ManualDriveCommandParams

class ManualDriveData(var direction: DirectionJoystick = DirectionJoystick.StopCommand(),
                      var speed: Int = 0) {

    constructor(manualDriveCommandParams: ManualDriveCommandParams) : this() {
        direction = manualDriveCommandParams.direction ?: DirectionJoystick.StopCommand()
        speed = manualDriveCommandParams.speed
    }

}
