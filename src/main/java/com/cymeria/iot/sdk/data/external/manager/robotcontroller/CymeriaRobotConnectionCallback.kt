/*
 * Reports whether connecting succeeded, with a status map and the robot's data; either map may be
 * null.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller

import androidx.annotation.Keep

@Keep
interface CymeriaRobotConnectionCallback {
    fun connectionComplete(isConnect: Boolean, status: Map<String, String>?, robotDataMap: Map<String, Any>?)
}
