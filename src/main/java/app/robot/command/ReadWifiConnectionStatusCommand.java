/*
 * Queries the robot's Wi-Fi connection status, and holds the WifiConnectionState enum that both
 * status commands use to map codes to RobotStatus values. isAck turns the status byte into a
 * stored state. onResponse uses that state to mark the system data as not connected on failure,
 * report a status and notify the listener.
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
import robot.connection.RobotConnectionListener;

public final class ReadWifiConnectionStatusCommand extends RobotCommand {
    private final RobotConnectionListener listener;

    public ReadWifiConnectionStatusCommand(RobotConnectionListener listener) {
        this.listener = listener;
    }

    private final String name = "ReadWifiConnectionStatus";
    @Override
    public String getName() {
        return name;
    }

    @Override
    public AppCommand getCommand() {
        return AppCommand.networkConnectionStatus;
    }

    private final byte typeCode = (byte) 0xDE;
    @Override
    public byte getTypeCode() {
        return typeCode;
    }

    private final byte[] payload = new byte[]{};
    @Override
    public byte[] getPayload() {
        return payload;
    }

    /**
     * Set only by isAck; it stays null until a known code is seen.
     */
    private ReadWifiConnectionStatusCommand.WifiConnectionState wifiState;

    @Override
    public boolean isAck(byte response) {
        if (super.isAck(response)) {
            wifiState = ReadWifiConnectionStatusCommand.WifiConnectionState.CONNECTED;
            return true;
        } else {
            if (response == 2) {
                logMessage("NO_SIGNAL");
                wifiState = ReadWifiConnectionStatusCommand.WifiConnectionState.NO_WIFI_SIGNAL;
            } else if (response == 3 || response == 1) {
                logMessage("INCORRECT WIFI PASSWORD");
                wifiState = ReadWifiConnectionStatusCommand.WifiConnectionState.INCORRECT_WIFI_PASSWORD;
            } else if (response == 4) {
                logMessage("CLOUD_CONNECTION_FAILED");
                wifiState = ReadWifiConnectionStatusCommand.WifiConnectionState.WIFI_NOT_CONNECTED;
            } else if (response == 7) {
                logMessage("WRONG IP ADDRESS");
                wifiState = ReadWifiConnectionStatusCommand.WifiConnectionState.WRONG_IP_ADDRESS;
            } else {
                return false;
            }
            return false;
        }
    }

    @Override
    public void onResponse(boolean ack, byte[] response) {
        RobotStatus robotStatus;
        // On a negative ack, the system data is marked NOT_CONNECTED and a status is always
        // reported. It falls back to a generic ack error when no code was recognised.
        if (!ack) {
            RobotRepository.Companion.getInstance().getRobot().getSystemData().updateFrom(new SystemDataFromPWS(new PwsState.UnknownPwsState(), new RobotState.UnknownRobotState(), null, ConnectionState.NOT_CONNECTED, null, null, null, null, null, null, DeviceSettings.Q), listener);
            if (wifiState == null) {
                robotStatus = new RobotStatus.WritePwsResponseAckError();
            } else {
                robotStatus = wifiState.getMessage();
            }
            reportStatus(robotStatus);
        } else if (wifiState != null) {
            robotStatus = wifiState.getMessage();
            reportStatus(robotStatus);
        }

        if (listener != null) {
            // The event carries null when no state was recorded, rather than the fallback error
            // status reported above.
            listener.onEvent(new RobotEvent.ReadWifiConnectionStatusEvent(ack, wifiState == null ? null : wifiState.getMessage()));
        }
    }
    /**
     * Each state wraps one RobotStatus instance created when the enum loads, so getMessage returns
     * the same object every time. WIFI_NOT_CONNECTED and INCORRECT_WIFI_PASSWORD map to the same
     * status type.
     */
    public enum WifiConnectionState {

        CONNECTED(new RobotStatus.Success()),
        NO_WIFI_SIGNAL(new RobotStatus.PwsWifiNoSignal()),
        WIFI_NOT_CONNECTED(new RobotStatus.PwsWifiConnectError()),
        CANT_CONNECT_TO_CLOUD(new RobotStatus.PwsWifiAwsConnectError()),
        INCORRECT_WIFI_PASSWORD(new RobotStatus.PwsWifiConnectError()),
        WRONG_IP_ADDRESS(new RobotStatus.PwsWifiIpAddressError());
        private final RobotStatus message;


        WifiConnectionState(RobotStatus message) {
            this.message = message;
        }

        public final RobotStatus getMessage() {
            return message;
        }
    }
}
