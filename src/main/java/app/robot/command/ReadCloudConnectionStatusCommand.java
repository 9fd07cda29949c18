/*
 * Queries the robot's cloud connection status. isAck runs first on the status byte and records a
 * WifiConnectionState, and onResponse then reads that recorded state. It uses it to update the
 * shared robot system data, report a RobotStatus and notify the optional listener. The state is
 * kept between the two calls, so onResponse relies on isAck having run for the same response.
 */
package app.robot.command;

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand;

import app.cleaning.ConnectionState;
import app.cleaning.DeviceSettings;
import app.cleaning.PwsState;
import app.cleaning.RobotState;
import app.cleaning.SystemDataFromPWS;
import app.repository.RobotRepository;
import app.robot.model.RobotEvent;
import app.robot.model.RobotStatus;
import device.command.TimeoutLevel;
import robot.connection.RobotConnectionListener;

/**
 * 读取云端连接状态命令
 */
public final class ReadCloudConnectionStatusCommand extends RobotCommand {
    /**
     * May be null: it is passed on to updateFrom, and it is only called for events after a null
     * check.
     */
    private final RobotConnectionListener listener;

    public ReadCloudConnectionStatusCommand(RobotConnectionListener listener) {
        this.listener = listener;
    }

    private final String name = "ReadCloudConnectionStatus";
    @Override
    public String getName() {
        return name;
    }

    @Override
    public AppCommand getCommand() {
        return AppCommand.cloudConnectionStatus;
    }

    private final byte typeCode = (byte) 0xDF;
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
    public int getPriority() {
        return TimeoutLevel.HIGH.getValue();
    }

    /**
     * Stays null until isAck sees a known code; codes other than 0, 2, 3 and 4 leave it unchanged.
     */
    private ReadWifiConnectionStatusCommand.WifiConnectionState connectionState;

    @Override
    public boolean isAck(byte response) {
        // 0 表示已连接, 其他值为错误码
        if (super.isAck(response)) {
            connectionState = ReadWifiConnectionStatusCommand.WifiConnectionState.CONNECTED;
            return true;
        } else {
            // Codes 2, 3 and 4 record a failure state but still return false. For example,
            // response 3 sets INCORRECT_WIFI_PASSWORD and yields a negative ack.
            if (response == 2) {
                logMessage("NO_SIGNAL");
                connectionState = ReadWifiConnectionStatusCommand.WifiConnectionState.NO_WIFI_SIGNAL;
            } else if (response == 3) {
                logMessage("INCORRECT WIFI PASSWORD");
                connectionState = ReadWifiConnectionStatusCommand.WifiConnectionState.INCORRECT_WIFI_PASSWORD;
            } else if (response == 4) {
                logMessage("CLOUD_CONNECTION_FAILED");
                connectionState = ReadWifiConnectionStatusCommand.WifiConnectionState.CANT_CONNECT_TO_CLOUD;
            } else {
                return false;
            }
            return false;
        }
    }

    @Override
    public void onResponse(boolean ack, byte[] response) {
        ConnectionState cloudConnectionState;
        // Only CONNECTED maps to a connected cloud state; a null or failure state yields
        // NOT_CONNECTED.
        if (connectionState == ReadWifiConnectionStatusCommand.WifiConnectionState.CONNECTED) {
            cloudConnectionState = ConnectionState.CONNECTED;
        } else {
            cloudConnectionState = ConnectionState.NOT_CONNECTED;
        }
        // Only the cloud connection argument carries real data; the others are unknown states or
        // null.
        RobotRepository.Companion.getInstance().getRobot().getSystemData().updateFrom(new SystemDataFromPWS(new PwsState.UnknownPwsState(), new RobotState.UnknownRobotState(), null, cloudConnectionState, null, null, null, null, null, null, DeviceSettings.Q), listener);

        RobotStatus robotStatus;
        // With no recorded state, for example after an unrecognised code, a generic ack error is
        // reported instead.
        if (connectionState == null) {
            robotStatus = new RobotStatus.WritePwsResponseAckError();
        } else {
            robotStatus = connectionState.getMessage();
        }
        reportStatus(robotStatus);
        if (listener != null) {
            listener.onEvent(new RobotEvent.ReadCloudConnectionStatusEvent(ack, robotStatus));
        }
    }
}
