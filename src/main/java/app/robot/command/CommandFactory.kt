/*
 * Builds robot commands from their arguments, one factory method per command class, passing
 * listeners, the time zone and Wi-Fi parameters straight to the constructors.
 */
package app.robot.command

import robot.connection.RobotConnectionListener
import java.util.TimeZone

object CommandFactory {
  /**
   * Takes no listener. Network lists reach a listener through the command built by
   * createWifiListCommand.
   */
  fun createScanCommand(): GetWifiListCommand {
    return GetWifiListCommand()
  }

  fun createConnectionCommand(callback: RobotConnectionListener?): ReadCloudConnectionStatusCommand {
    return ReadCloudConnectionStatusCommand(callback)
  }

  fun createTimeZoneCommand(timeZone: TimeZone): UpdateTimeZoneCommand {
    return UpdateTimeZoneCommand(timeZone)
  }

  fun createWifiParametersCommand(
      ssid: String,
      password: String?,
      securityType: Byte
  ): WriteWifiParametersCommand {
    return WriteWifiParametersCommand(ssid, password, securityType)
  }

  fun createStatusCommand(callback: RobotConnectionListener?): ReadWifiConnectionStatusCommand {
    return ReadWifiConnectionStatusCommand(callback)
  }

  fun createWifiListCommand(callback: RobotConnectionListener?): WifiListResponseCommand {
    return WifiListResponseCommand(callback)
  }
}
