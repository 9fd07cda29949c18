/*
 * Exposes device and app details to React Native JavaScript: constants built from the package
 * manager and Build fields, plus a synchronous call that reports the user's clock setting. Package
 * data comes from a helper that throws if the lookup fails, and getConstants turns any failure
 * into placeholder values.
 */
package com.garvovex.pentairhome.DeviceInfo;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.format.DateFormat;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoModule extends ReactContextBaseJavaModule {
    public DeviceInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, so changing it breaks callers on the JS
        // side.
        return "DeviceInfoRN";
    }

    private PackageInfo getPackageInfo() throws Exception {
        return this.getReactApplicationContext()
                .getPackageManager()
                .getPackageInfo(this.getReactApplicationContext().getPackageName(), 0);
    }

    @Override
    public Map<String, Object> getConstants() {
        String appVersion = "unknown";
        String buildNumber = "unknown";
        String appName = "unknown";
        String deviceModel = "unknown";
        // One failure anywhere resets all four values. For example, if the label lookup throws
        // after the version was read, appVersion is still reported as "unknown".
        try {
            appVersion = getPackageInfo().versionName;
            buildNumber = Integer.toString(getPackageInfo().versionCode);
            appName = this.getReactApplicationContext().getApplicationInfo().loadLabel(this.getReactApplicationContext().getPackageManager()).toString();
            deviceModel = android.os.Build.MODEL;
        } catch (Exception e) {
            appVersion = "unknown";
            buildNumber = "unknown";
            appName = "unknown";
            deviceModel = "unknown";
        }

        Map<String, Object> constants = new HashMap<>();
        // Read outside the try, so systemVersion is always the real OS release.
        constants.put("systemVersion", android.os.Build.VERSION.RELEASE);
        constants.put("appVersion", appVersion);
        constants.put("buildNumber", buildNumber);
        constants.put("appName", appName);
        constants.put("deviceModel", deviceModel);
        return constants;
    }

    /**
     * Blocking synchronous, so JavaScript gets "24h" or "12h" as a direct return value, not a
     * promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getHourFormat() {
        return DateFormat.is24HourFormat(getReactApplicationContext()) ? "24h" : "12h";
    }
}
