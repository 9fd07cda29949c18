/*
 * Listener notified once a disconnect finishes, with the resulting connection status and a string
 * map.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface CymeriaRobotDisconnectCallback {
    void disconnectComplete(boolean connectionStatus, Map<String, String> data);
}
