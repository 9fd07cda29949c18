/*
 * Defines the command with code 0x05, the label "PWS OFF" and the shutdownCleaner app command,
 * keeping the code, delay and empty payload set by AbstractCommand.
 */
package app.protocol;

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand;

public final class ShutdownCommand extends AbstractCommand
{
    private final String label = "PWS OFF";
    private final AppCommand command = AppCommand.shutdownCleaner;
    private final byte commandCode = 0x05;

    public ShutdownCommand()
    {
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public byte getCommandCode()
    {
        return commandCode;
    }

    @Override
    public void onResponse( boolean isAck, byte[] data )
    {
        // The reply data is not read; only the acknowledgement flag reaches reportResult.
        reportResult( isAck );
    }

    @Override
    public AppCommand getCommand()
    {
        return command;
    }
}
