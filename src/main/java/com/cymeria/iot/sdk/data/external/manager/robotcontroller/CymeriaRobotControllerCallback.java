/*
 * Declares the listener an app registers through setRobotControllerCallback. Command
 * acknowledgements arrive with the AppCommand, its values and a status map. Feature, user and
 * power-supply changes arrive as a map plus a status. Readiness of internal and history data comes
 * as signals without arguments.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * What the SDK reports to the app while it is connected to a robot.
 */
@Keep
public interface CymeriaRobotControllerCallback {
    void connectionStatus(RobotConnectionStatus status);

    void connectivityType(String type);

    void observeCommandsAcknowledge(AppCommand appCommand, Map<String, Object> appCommandValueMap, Map<String, String> status);

    void observeSystemState(Map<String, Object> state);

    void robotInternalDataIsReady();

    void historyDataIsReadyToFetch();

    void robotFeaturesDidChange(Map<String, Object> robotFeatures, Map<String, String> status);

    void userDetailsDidChange(Map<String, Object> user, Map<String, String> status);

    void pwsFeaturesDidChange(Map<String, Object> pwsFeatures, Map<String, String> status);

    void observeBLERssi(int rssi);
}
