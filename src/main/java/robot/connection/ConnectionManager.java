/*
 * Declares the contract for the object that holds the robot link. Callers connect and disconnect
 * through a CommandResultCallback, and read the connection status, connectivity type and
 * communication type. They register one listener for state changes and one for robot events. The
 * switch and change methods take a callback, while the matching setters do not.
 */
package robot.connection;

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus;
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectivityType;

import app.robot.RobotListener;
import app.robot.model.CommandResultCallback;

/**
 * Keeps the Bluetooth and the cloud link to the robot and which of them is in use.
 */
public interface ConnectionManager {
    boolean isBusy();

    void setBusy(boolean busy);

    RobotListener getCurrentManager();

    void connect(CommandResultCallback callback);

    void disconnect(CommandResultCallback callback);

    RobotConnectionStatus getConnectionStatus();

    void reset();

    RobotConnectivityType getConnectivityType();

    void setConnectivityType(RobotConnectivityType value);

    CommunicationType getCommunicationType();

    void setCommunicationType(CommunicationType communicationType);

    void setConnectionListener(RobotStateListener listener);

    void setDataListener(RobotConnectionListener listener);

    void switchConnectivity(RobotConnectivityType connectivityType, CommandResultCallback callback);

    void changeCommunicationType(CommunicationType communicationType, CommandResultCallback callback);
}
