/*
 * Supplies the defaults its command subclasses share: code 3, delay -8 and an empty payload.
 */
package app.protocol;


public abstract class AbstractCommand extends PwsCommand
{
    private final byte code = 3;
    private final short delay = -8;
    private final byte[] payload = new byte[0];

    @Override
    public byte[] getPayload()
    {
        return payload;
    }

    @Override
    public boolean isAck( byte code )
    {
        // The parameter hides the field code, so this tests the reply code, not the constant 3;
        // only a reply code of 0 is an acknowledgement.
        return code == 0;
    }

    @Override
    public byte getCode()
    {
        return code;
    }

    @Override
    public short getDelay()
    {
        return delay;
    }
}
