/*
 * Defines a robot command with an empty payload, bound to AppCommand.getNearByWifiNetworks at
 * medium default priority. A positive acknowledgement reports a success status, and a negative one
 * reports nothing.
 */
package app.robot.command;

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand;

import app.robot.model.RobotStatus;
import device.command.PriorityLevel;

public final class GetWifiListCommand extends RobotCommand {
    private final String name = "GetWifiListAck";

    @Override
    public String getName() {
        return name;
    }

    private final byte typeCode = (byte) 0xC4;

    @Override
    public byte getTypeCode() {
        return typeCode;
    }

    private final byte[] payload = new byte[]{};

    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public AppCommand getCommand() {
        return AppCommand.getNearByWifiNetworks;
    }

    @Override
    public int getDefaultPriority() {
        return PriorityLevel.MEDIUM.getValue();
    }

    @Override
    public void onResponse(boolean ack, byte[] response) {
        // Only an acknowledged response reports a status; the response bytes themselves are not
        // inspected here.
        if (ack) {
            reportStatus(RobotStatus.Companion.getSUCCESS());
        }
    }

}
