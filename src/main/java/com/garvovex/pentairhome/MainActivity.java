/*
 * Hosts the React Native root component and runs the splash sequence at startup, forwarding
 * permission results to a listener when one is set.
 */
package com.garvovex.pentairhome;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.modules.core.PermissionListener;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

  private PermissionListener permissionsHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The AndroidX splash screen must be installed before super.onCreate.
    androidx.core.splashscreen.SplashScreen.installSplashScreen(this);
    SplashScreen.show(this, R.id.lottie);
    SplashScreen.setAnimationFinished(true);
    // Passing null instead of savedInstanceState means no saved state is restored when the
    // activity is recreated.
    super.onCreate(null);

  }
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Forwarded to the listener first, then to the base class.
    if(permissionsHandler != null){
      permissionsHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Returns the name of the main component registered from JavaScript.
   */
  @Override
  protected String getMainComponentName() {
    return "GarvovexHome";
  }

  
  
}
