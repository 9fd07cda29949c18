package host.react;

import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the JNI half of React Native's ReadableNativeMap: its three "import" methods read a Java
 * map; React Native's own Java getters do the rest.
 */
@Implements(value = ReadableNativeMap.class, isInAndroidSdk = false)
public class ShadowReadableNativeMap {
  final Map<String, Object> values = new LinkedHashMap<>();

  @Implementation
  protected String[] importKeys() {
    return values.keySet().toArray(new String[0]);
  }

  @Implementation
  protected Object[] importValues() {
    return values.values().toArray();
  }

  @Implementation
  protected Object[] importTypes() {
    return values.values().stream().map(ShadowReadableNativeMap::typeOf).toArray();
  }

  static ReadableType typeOf(Object v) {
    if (v == null) return ReadableType.Null;
    if (v instanceof Boolean) return ReadableType.Boolean;
    if (v instanceof Number) return ReadableType.Number;
    if (v instanceof String) return ReadableType.String;
    if (v instanceof ReadableNativeMap) return ReadableType.Map;
    if (v instanceof ReadableNativeArray) return ReadableType.Array;
    throw new IllegalArgumentException("unsupported value " + v.getClass());
  }
}
