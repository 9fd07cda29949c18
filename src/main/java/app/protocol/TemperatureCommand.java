package app.protocol;

import app.cleaning.InOutWaterStatus;
import app.cleaning.Temperature;
import app.log.BitFlags;
import app.robot.model.RobotEvent;

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand;

import robot.connection.RobotConnectionListener;

import java.util.Arrays;

public class TemperatureCommand extends AbstractCommand
{
    private final String label = "ReadINWAndTemperature";
    private final byte commandCode = 0x09;
    private final AppCommand command = AppCommand.temperature;
    private final RobotConnectionListener listener;

    public TemperatureCommand( RobotConnectionListener robotConnectionListener )
    {
        listener = robotConnectionListener;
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
        // Layout: byte 0 water status, bytes 1-2 temperature, byte 3 not read, byte 4 status flag
        // (1 means true), bytes 5-8 time. A shorter reply carries no reading.
        if ( isAck && data != null && data.length >= 9 )
        {
            InOutWaterStatus waterIn;

            waterIn = InOutWaterStatus.Companion.valueOf( data[ 0 ] );

            int temperatureWater = BitFlags.toInt( data[ 1 ], data[ 2 ]);
            boolean temperatureStatus = data[ 4 ] == 1;
            long time = BitFlags.toLong(
                    Arrays.copyOfRange( data, 5, 9 ) );
            Temperature temperature = new Temperature( time, temperatureWater, temperatureStatus, waterIn, false );

            // The listener may be null, as onTaskInfo passes it; the response is
            // then parsed but no event is sent.
            if ( listener != null )
            {
                RobotEvent.TemperatureEvent event = new RobotEvent.TemperatureEvent( temperature );
                listener.onEvent( event );
            }
        }
    }

    @Override
    public AppCommand getCommand()
    {
        return command;
    }
}
