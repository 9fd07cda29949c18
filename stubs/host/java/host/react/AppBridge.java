package host.react;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the part of React Native's bridge that lives in native code: the CatalystInstance. It
 * gives the app a ReactApplicationContext whose JS side records what the modules emit through
 * RCTDeviceEventEmitter, and creates the modules through the packages of the app's own
 * ReactNativeHost, as the bridge does when JS starts.
 */
public final class AppBridge {
  /** One RCTDeviceEventEmitter.emit(name, data) call. */
  public static final class Event {
    public final String name;
    public final Object data;

    Event(String name, Object data) {
      this.name = name;
      this.data = data;
    }

    public ReadableMap map() {
      return (ReadableMap) data;
    }

    @Override
    public String toString() {
      return name + " " + (data instanceof ReadableMap ? ((ReadableMap) data).toHashMap() : data);
    }
  }

  public final ReactApplicationContext context;
  /** Every JS module name the packages register, in order (a name twice would be a clash). */
  public final List<String> names = new ArrayList<>();
  /** The modules that are created at start (not lazily by the TurboModule system), by JS name. */
  public final Map<String, NativeModule> modules = new LinkedHashMap<>();
  public final List<Event> events = new ArrayList<>();

  public AppBridge(ReactApplication app) {
    context = new ReactApplicationContext((android.content.Context) app);
    context.initializeWithInstance(proxy(CatalystInstance.class));
    for (ReactPackage reactPackage : app.getReactNativeHost().getReactInstanceManager().getPackages()) {
      if (reactPackage instanceof TurboReactPackage) {
        for (ReactModuleInfo info : ((TurboReactPackage) reactPackage).getReactModuleInfoProvider()
            .getReactModuleInfos().values()) {
          names.add(info.name());
        }
      } else {
        for (NativeModule module : reactPackage.createNativeModules(context)) {
          names.add(module.getName());
          modules.put(module.getName(), module);
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  public <T extends NativeModule> T module(String name) {
    return (T) modules.get(name);
  }

  /** The events of that name emitted so far. */
  public List<Event> events(String name) {
    List<Event> found = new ArrayList<>();
    synchronized (events) {
      for (Event event : events) {
        if (event.name.equals(name)) found.add(event);
      }
    }
    return found;
  }

  private <T> T proxy(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
      switch (method.getName()) {
        // Every JS module asked for is the event emitter here, whatever class is requested; the
        // real bridge gives a proxy of the requested module.
        case "getJSModule": return emitter();
        // Runs the task at once on the calling thread, and isOnThread always answers true; the
        // real queues run tasks on their own thread.
        case "runOnQueue": ((Runnable) args[0]).run(); return true;
        case "isOnThread": return true;
        case "toString": return "AppBridge(" + type.getSimpleName() + ")";
        case "hashCode": return System.identityHashCode(self);
        case "equals": return self == args[0];
        default:
          if (method.getReturnType().isInterface()) return proxy(method.getReturnType());
          return method.getReturnType() == boolean.class ? false : null;
      }
    }));
  }

  private RCTDeviceEventEmitter emitter() {
    return (RCTDeviceEventEmitter) Proxy.newProxyInstance(RCTDeviceEventEmitter.class.getClassLoader(),
        new Class<?>[] {RCTDeviceEventEmitter.class}, (self, method, args) -> {
          if (method.getName().equals("emit")) {
            synchronized (events) {
              events.add(new Event((String) args[0], args.length > 1 ? args[1] : null));
            }
          }
          return null;
        });
  }
}
