/*
 * Plugs two native modules into React Native and registers no view managers. createNativeModules
 * builds a fresh pair for each React context it is given.
 */
package com.garvovex.pentairhome.afr;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Registers the Wi-Fi provisioning and calibration modules (JS names "RNAfrmodule", "RNAfrmoduleV2"). */
public class AfrPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Arrays.asList returns a fixed-size list, so a caller cannot add modules to it.
    return Arrays.asList(new RNAfrmodule(reactContext), new RNAfrmoduleV2(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
