/*
 * Builds write commands for the cleaning mode and the cycle time.
 */
package commands

import app.cleaning.CleanMode

object CommandFactory {
    fun newCleanModeCommand(cleanMode: CleanMode) = WriteCleanModeCommand(cleanMode)

    fun newCycleTimeCommand(cycleTime: Int) = WriteCycleTimeCommand(cycleTime)
}
