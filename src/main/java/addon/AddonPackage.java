/*
 * Gives React Native one native module, a DeviceInfoModule bound to the application context, and
 * no view managers.
 */
package addon;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.garvovex.pentairhome.DeviceInfo.DeviceInfoModule;

import java.util.Collections;
import java.util.List;

/** Registers the device information module (JS name "DeviceInfoRN"). */
public class AddonPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call builds a new module for the context passed in.
    return Collections.<NativeModule>singletonList(new DeviceInfoModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // The list is empty because this package adds no native views.
    return Collections.emptyList();
  }
}
