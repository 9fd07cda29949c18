package host.react;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's native libraries: no .so can be loaded on the JVM, and SoLoader.init()
 * fails under Robolectric. Every init() becomes SoLoader.setInTestMode(), which installs a NoopSoSource
 * so that loadLibrary() returns true without loading anything.
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {
  @Implementation
  protected static void init(Context context, boolean nativeExopackage) {
    SoLoader.setInTestMode();
  }

  @Implementation
  protected static void init(Context context, int flags) {
    SoLoader.setInTestMode();
  }
}
