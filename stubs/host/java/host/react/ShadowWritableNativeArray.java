package host.react;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeArray;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the JNI setters of WritableNativeArray, backed by the Java list. */
@Implements(value = WritableNativeArray.class, isInAndroidSdk = false)
public class ShadowWritableNativeArray extends ShadowReadableNativeArray {
  /**
   * The real initHybrid creates the native array and returns its HybridData, while this stub
   * creates nothing and returns null.
   */
  @Implementation protected static HybridData initHybrid() { return null; }
  @Implementation protected void pushNull() { values.add(null); }
  @Implementation protected void pushBoolean(boolean value) { values.add(value); }
  @Implementation protected void pushDouble(double value) { values.add(value); }
  @Implementation protected void pushInt(int value) { values.add((double) value); }
  @Implementation protected void pushString(String value) { values.add(value); }
  @Implementation protected void pushNativeArray(ReadableNativeArray value) { values.add(value); }
  @Implementation protected void pushNativeMap(ReadableNativeMap value) { values.add(value); }
}
