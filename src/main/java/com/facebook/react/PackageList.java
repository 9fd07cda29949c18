package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

import com.swmansion.gesturehandler.RNGestureHandlerPackage;
import org.devio.rn.splashscreen.SplashScreenReactPackage;

/**
 * The packages that React Native's autolinking would list for this app: the core package and the
 * npm packages whose Android sources the build compiles.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public ArrayList<ReactPackage> getPackages() {
    // A new list on each call, so a caller can add to it. MainReactPackage comes first, then the
    // linked packages.
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(),
      new SplashScreenReactPackage(),
      new RNGestureHandlerPackage()
    ));
  }
}
