package host.react;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** Stand-in for the JNI setters of WritableNativeMap: values go into the Java map (numbers as Double, as RN does). */
@Implements(value = WritableNativeMap.class, isInAndroidSdk = false)
public class ShadowWritableNativeMap extends ShadowReadableNativeMap {
  /**
   * The real initHybrid creates the native map and returns its HybridData, while this stub creates
   * nothing and returns null.
   */
  @Implementation protected static HybridData initHybrid() { return null; }
  @Implementation protected void putBoolean(String key, boolean value) { values.put(key, value); }
  @Implementation protected void putDouble(String key, double value) { values.put(key, value); }
  @Implementation protected void putInt(String key, int value) { values.put(key, (double) value); }
  @Implementation protected void putNull(String key) { values.put(key, null); }
  @Implementation protected void putString(String key, String value) { values.put(key, value); }
  @Implementation protected void putNativeMap(String key, ReadableNativeMap value) { values.put(key, value); }
  @Implementation protected void putNativeArray(String key, ReadableNativeArray value) { values.put(key, value); }
  @Implementation protected void mergeNativeMap(ReadableNativeMap source) {
    values.putAll(((ShadowReadableNativeMap) Shadow.extract(source)).values);
  }
}
