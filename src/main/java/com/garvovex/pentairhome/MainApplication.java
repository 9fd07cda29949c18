/*
 * Boots the React Native app process: it sets up multidex, loads native libraries and keeps one
 * ReactNativeHost that builds the package list and names the JS entry module. It also stores
 * itself in a static field, so code without a Context can reach the Application after onCreate.
 */
package com.garvovex.pentairhome;

import android.app.Application;
import android.content.Context;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.garvovex.pentairhome.afr.AfrPackage;

import java.util.List;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import addon.AddonPackage;

public class MainApplication extends MultiDexApplication implements ReactApplication {

  private final ReactNativeHost reactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          packages.add(new AddonPackage());
          packages.add(new AfrPackage());
          packages.add(new extension.ExtensionPackage());
          packages.add(new plugin.PluginPackage());
          packages.add(new integration.IntegrationPackage());
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

      };

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(base);
  }

  private static Application applicationInstance;
  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be initialised before React Native loads its native libraries.
    SoLoader.init(/* context */ this, /* native exopackage */ false);
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    // Set last, so getApplicationInstance returns null until onCreate has run.
    applicationInstance = this;
  }

  public static Application getApplicationInstance() {
    return applicationInstance;
  }

  // Intentionally does nothing.
  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }
}
