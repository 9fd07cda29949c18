/*
 * Starts the application and the main activity under Robolectric. Checks that a dialog is showing
 * after start-up, that a React root view fills the content area, and that the bridge registers
 * each module name once. Then checks the device info module's constants, and that its hour format
 * follows the system 12/24 setting.
 */
package com.garvovex.pentairhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.ViewGroup;
import com.facebook.react.ReactRootView;
import com.garvovex.pentairhome.DeviceInfo.DeviceInfoModule;
import host.react.AppBridge;
import java.util.HashSet;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

  @Test
  public void appStartsAndRegistersEachModuleOnce() {
    // The Robolectric application must be the same object as the static instance the app keeps.
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    assertEquals(app, MainApplication.getApplicationInstance());
    // setup() runs the activity through to resume, so the start-up dialog should be showing by
    // then.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0) instanceof ReactRootView);

    AppBridge bridge = new AppBridge(app);
    // The set and the list have the same size only if no name is repeated. The message prints the
    // names when they differ.
    assertEquals(bridge.names.toString(), new HashSet<>(bridge.names).size(), bridge.names.size());
    assertTrue(bridge.names.containsAll(java.util.Arrays.asList("DeviceInfoRN", "SplashScreen")));
  }

  @Test
  public void deviceInfoGivesConstantsAndHourFormat() {
    // The module is fetched by its registered name from a fresh bridge.
    DeviceInfoModule module = new AppBridge((MainApplication) RuntimeEnvironment.getApplication()).module("DeviceInfoRN");
    Map<String, Object> constants = module.getConstants();
    assertEquals(android.os.Build.VERSION.RELEASE, constants.get("systemVersion"));
    assertEquals("GarvovexHome", constants.get("appName"));
    assertEquals(android.os.Build.MODEL, constants.get("deviceModel"));
    // Build number "1" and version "1.0" are expected values for the test build.
    assertEquals("1", constants.get("buildNumber"));
    assertEquals("1.0", constants.get("appVersion"));

    // The setting is written through the content resolver, and each getHourFormat call reflects
    // the latest value.
    Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
    assertEquals("24h", module.getHourFormat());
    Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "12");
    assertEquals("12h", module.getHourFormat());
  }
}
