/*
 * Receives the fetched history records as a list of maps, together with a status map.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
public interface CymeriaRobotHistoryCallback {
    void loadHistoryComplete(List<Map<String, Object>> history, Map<String, Object> status);
}
