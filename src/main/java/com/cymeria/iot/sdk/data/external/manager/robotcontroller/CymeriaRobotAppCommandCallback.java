/*
 * Single-method listener that receives a string map once an app command has finished.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface CymeriaRobotAppCommandCallback {
    void  appCommandComplete(Map<String, String> data);
}
