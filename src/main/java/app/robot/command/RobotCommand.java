/*
 * Base for robot commands. It fixes protocol version 3 and a payload offset of -2, and treats only
 * a zero response byte as an acknowledgement.
 */
package app.robot.command;


public abstract class RobotCommand extends DeviceCommand {
    @Override
    public boolean isAck(byte response) {
        return response == 0;
    }

    private final byte protocolVersion = (byte) 3;

    @Override
    public byte getProtocolVersion() {
        return protocolVersion;
    }

    private final short payloadOffset = -2;

    @Override
    public short getPayloadOffset() {
        return payloadOffset;
    }
}
