/*
 * Extension properties on ReactContext that look up the JavaScript device event emitter and the
 * UIManagerModule; the latter throws if getNativeModule returns null.
 */
package app.gesture

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.UIManagerModule

internal val ReactContext.eventEmitter: DeviceEventManagerModule.RCTDeviceEventEmitter
    get() = this.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
internal val ReactContext.uIManagerModule: UIManagerModule
    get() = this.getNativeModule(UIManagerModule::class.java)!!
