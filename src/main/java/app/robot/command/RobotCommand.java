package app.robot.command;

import device.command.Request2;

public abstract class RobotCommand extends Request2 {
    @Override
    public boolean isAck(byte response) {
        // Only 0 counts as an ack. Subclasses map nonzero codes to error states.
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
