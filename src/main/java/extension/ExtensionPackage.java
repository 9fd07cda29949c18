/*
 * Plugs one native module into React Native: a CymeriaModule created for each React context passed
 * in. No view managers are registered.
 */
package extension;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.garvovex.pentairhome.cymeria.CymeriaModule;

import java.util.Collections;
import java.util.List;

/** Registers the robot SDK module (JS name "CymeriaModule"). */
public class ExtensionPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // singletonList is immutable. The explicit type argument makes the result a List<NativeModule>
    // instead of a List<CymeriaModule>.
    return Collections.<NativeModule>singletonList(new CymeriaModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
