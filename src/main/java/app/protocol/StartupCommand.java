/*
 * Defines the command with code 0x06, the label "PWS ON" and the startUpCleaner app command,
 * keeping the code, delay and empty payload set by AbstractCommand.
 */
package app.protocol;

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand;

public class StartupCommand extends AbstractCommand
{
    private final String label = "PWS ON";
    private final byte commandCode = 0x06;
    private final AppCommand command = AppCommand.startUpCleaner;

    public StartupCommand()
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
