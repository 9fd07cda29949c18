/*
 * Builds the filter-reset command, which has no payload and command id 0x09.
 */
package app.status

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import commands.SimpleCommand

object StatusCommands {
    fun resetFilter() = SimpleCommand("ResetFilter", 0x09, AppCommand.reset_filter)
}
