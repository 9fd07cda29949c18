/*
 * Listener notified when a connectivity switch finishes, carrying the new connection status and a
 * string map.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface CymeriaRobotSwitchConnectivityCallback {
    void switchConnectivityComplete(boolean connectionStatus, Map<String, String> data);
}
