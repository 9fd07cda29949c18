/*
 * Builds the robot commands for schedules: reading and writing the weekly program, the delayed
 * start and the quick buttons. Each call returns a new command object and sends nothing.
 */
package app.schedule

import app.cleaning.DelayModel
import app.cleaning.WeeklyModel
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import commands.ReadWeeklyCommand
import commands.WriteDelayCommand
import commands.WriteQuickButtonsCommand
import commands.WriteWeeklyCommand
import robot.connection.RobotConnectionListener

object ScheduleCommands {
    /**
     * The listener, possibly null, goes to the read command, which passes the decoded weekly
     * program on through it.
     */
    fun getWeeklyProgram(config: RobotConnectionListener? = null) = ReadWeeklyCommand(config)

    fun setWeeklyProgram(weekly: WeeklyModel, config: RobotConnectionListener?) =
        WriteWeeklyCommand(weekly, 0x11, AppCommand.setWeeklyTimer)

    /**
     * Same payload layout as setWeeklyProgram; only the command id and the AppCommand differ.
     */
    fun setAdvanceWeeklyProgram(weekly: WeeklyModel, config: RobotConnectionListener?) =
        WriteWeeklyCommand(weekly, 0x12, AppCommand.setSingleDayTimer)

    fun setDelay(delay: DelayModel, config: RobotConnectionListener?) = WriteDelayCommand(delay)

    fun setFeatures(features: List<String?>, config: RobotConnectionListener?) = WriteQuickButtonsCommand(features)
}
