package app.cyroza;


/**
 * A {@link InternalParamCommand} accepts a response only when its status is zero.
 */
public abstract class InternalParamCommand extends ParamCommand {
    /**
     * Every subclass uses command group 3 and command id -3 unless it overrides these getters.
     */
    private final byte defaultByte = 3;
    private final short defaultShort = -3;

    @Override
    public boolean isValidStatus(byte status) {
        // Any nonzero status rejects the response.
        return status == 0;
    }

    @Override
    public byte getCommandGroup() {
        return defaultByte;
    }

    @Override
    public short getCommandId() {
        return defaultShort;
    }
}
