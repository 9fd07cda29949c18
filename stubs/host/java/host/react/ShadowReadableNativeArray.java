package host.react;

import com.facebook.react.bridge.ReadableNativeArray;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the JNI half of React Native's ReadableNativeArray, backed by a Java list. */
@Implements(value = ReadableNativeArray.class, isInAndroidSdk = false)
public class ShadowReadableNativeArray {
  final List<Object> values = new ArrayList<>();

  @Implementation
  protected Object[] importArray() {
    return values.toArray();
  }

  @Implementation
  protected Object[] importTypeArray() {
    return values.stream().map(ShadowReadableNativeMap::typeOf).toArray();
  }
}
