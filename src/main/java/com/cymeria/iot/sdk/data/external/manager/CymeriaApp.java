/*
 * Holds SDK-wide app settings in one eagerly created singleton: a debug flag mirrored into
 * SdkConfig, and a lookup of the host package's version name through the SDK's stored Context.
 */
package com.cymeria.iot.sdk.data.external.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import app.sdk.SdkConfig;

@Keep
public final class CymeriaApp {
    public static final CymeriaApp INSTANCE;
    private static boolean isDebugEnabled;

    private CymeriaApp() {
    }

    public final boolean isDebugEnabled() {
        return isDebugEnabled;
    }

    /**
     * Every failure path yields an empty string. With no stored Context the chain stays null and
     * returns "". A null package name becomes the text "null", whose lookup throws and is caught.
     */
    public final String sdkVersion() {
        try {
            Context context = CymeriaIoTSDK.Companion.getContext();
            PackageManager packageManager = context != null ? context.getPackageManager() : null;
            PackageInfo packageInfo = null;
            if (packageManager != null) {
                Context packageContext = CymeriaIoTSDK.Companion.getContext();
                String packageName = packageContext != null ? packageContext.getPackageName() : null;
                packageInfo = packageManager.getPackageInfo(String.valueOf(packageName), 0);
            }

            return packageInfo != null && packageInfo.versionName != null ? packageInfo.versionName : "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Updates SdkConfig before the local flag; the getter reads only the local copy.
     */
    public final void setDebugEnabled(boolean isDebugEnabled) {
        SdkConfig.INSTANCE.setEnabled(isDebugEnabled);
        CymeriaApp.isDebugEnabled = isDebugEnabled;
    }

    static {
        CymeriaApp instance = new CymeriaApp();
        INSTANCE = instance;
    }
}
