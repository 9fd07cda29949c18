/*
 * Receives the most recent history record as a single map, together with a status map.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface CymeriaRobotLastHistoryCallback {
    void loadLastHistoryComplete(Map<String, Object> historyData, Map<String, Object> status);
}
