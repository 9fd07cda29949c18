package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the internals of Play services' measurement (Google Analytics for Firebase) that the
 * measurement copy in src/main/java/app/measurement calls: obfuscated, release-specific classes no
 * registry serves in this form. A plain stand-in with only the members the copy calls: the parcels
 * and binder plumbing work; the service side answers from the remote measurement service once one
 * is connected, and with defaults before that.
 */
final class PlayServicesMeasurement {
    private PlayServicesMeasurement() {
    }
}

/** Stand-in: a Binder that is its own interface and hands each call to dispatchTransaction. */
abstract class BaseBinder extends Binder implements IInterface {
    protected BaseBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected abstract boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }
}

/** Stand-in: reads the values the measurement binder writes. */
final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A flag, then the value when the flag is not 0. */
    static <T extends Parcelable> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    static boolean readBoolean(Parcel in) {
        return in.readInt() != 0;
    }
}

/** Stand-in: an app's measurement metadata, as a parcel carries it. */
final class AppInfo implements Parcelable {
    static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo();
        }

        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}

/** Stand-in: a measured event, as a parcel carries it. */
final class AppEvent implements Parcelable {
    static final Parcelable.Creator<AppEvent> CREATOR = new Parcelable.Creator<AppEvent>() {
        public AppEvent createFromParcel(Parcel in) {
            return new AppEvent();
        }

        public AppEvent[] newArray(int size) {
            return new AppEvent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}

/** Stand-in: a conditional user property, as a parcel carries it. */
final class ConditionalProperty implements Parcelable {
    static final Parcelable.Creator<ConditionalProperty> CREATOR = new Parcelable.Creator<ConditionalProperty>() {
        public ConditionalProperty createFromParcel(Parcel in) {
            return new ConditionalProperty();
        }

        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}

/** Stand-in: a user property, written as the safe parcel UserAttributeCreator reads. */
final class UserAttribute implements Parcelable {
    @SuppressWarnings("unchecked")
    static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator();
    final int id;
    final String name;
    final long timestamp;
    final Long longValue;
    final Float floatValue;
    final String origin;
    final String appId;
    final Double doubleValue;

    UserAttribute(int id, String name, long timestamp, Long longValue, Float floatValue, String origin, String appId, Double doubleValue) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.origin = origin;
        this.appId = appId;
        this.doubleValue = doubleValue;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, id);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeLong(out, 3, timestamp);
        SafeParcelWriter.writeLongObject(out, 4, longValue, false);
        SafeParcelWriter.writeFloatObject(out, 5, floatValue, false);
        SafeParcelWriter.writeString(out, 6, origin, false);
        SafeParcelWriter.writeString(out, 7, appId, false);
        SafeParcelWriter.writeDoubleObject(out, 8, doubleValue, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}

/** Stand-in: the app-side measurement service, talking to the remote one once it is connected. */
final class AppService {
    /** Stand-in: the session settings. */
    static final class SessionConfig {
        final AtomicLong minSession = new AtomicLong();
    }

    /** Stand-in: where the service logs. */
    static final class Logger {
        final List<String> lines = new ArrayList<>();

        Logger getInternalLogger() {
            return this;
        }

        void logMessage(String message) {
            lines.add(message);
        }

        void logValue(String message, long value) {
            lines.add(message + ": " + value);
        }
    }

    private final Context context;
    private final SessionConfig sessionConfig = new SessionConfig();
    private final Logger logger = new Logger();
    private MeasurementServiceInterface remote;
    private ComponentName component;
    private boolean enabled = true;

    AppService(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    Logger getLogger() {
        return logger;
    }

    ServiceClient getClient() {
        return new ServiceClient(this);
    }

    boolean isConnected() {
        return remote != null;
    }

    void connect(MeasurementServiceInterface service) {
        remote = service;
    }

    /** The component of the remote service, kept for the next bind. */
    void handleComponent(ComponentName name) {
        component = name;
    }

    /** Nothing to do while connected; without Play services there is nothing to bind to. */
    void ensureConnected() {
    }

    void setMeasurementEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setEventOrigin(AppEvent event, String origin) {
        if (remote == null || !enabled) return;
        try {
            remote.logEventFrom(event, origin, context.getPackageName());
        } catch (RemoteException e) {
            logger.logMessage("Failed to send event to the service: " + e);
        }
    }

    byte[] getEventPayload(AppEvent event, String origin) {
        if (remote == null) return null;
        try {
            return remote.getEventPayload(event, origin);
        } catch (RemoteException e) {
            logger.logMessage("Failed to get event payload: " + e);
            return null;
        }
    }

    void uploadEvent(AppEvent event, AppInfo info) {
        if (remote == null || !enabled) return;
        try {
            remote.uploadEvent(event, info);
        } catch (RemoteException e) {
            logger.logMessage("Failed to upload event: " + e);
        }
    }

    MeasurementServiceInterface remote() {
        return remote;
    }
}

/** Stand-in: what publishes events, holding its service. */
final class MeasurementOwner {
    final AppService service;

    MeasurementOwner(AppService service) {
        this.service = service;
    }
}

/** Stand-in: the connection to the remote service, with its bound flag. */
final class ServiceConnectionHandler {
    final AppService service;
    private boolean bound;

    ServiceConnectionHandler(AppService service) {
        this.service = service;
    }

    static void setServiceBound(ServiceConnectionHandler handler, boolean bound) {
        handler.bound = bound;
    }
}

/** Stand-in: asks the remote service for the app's instance id. */
final class ServiceClient {
    /** Stand-in: the service's identity. */
    static final class ServiceInfo {
        private final String appId;

        ServiceInfo(String appId) {
            this.appId = appId;
        }

        String getAppId() {
            return appId;
        }
    }

    private final AppService service;

    ServiceClient(AppService service) {
        this.service = service;
    }

    ServiceInfo getServiceInfo() {
        return new ServiceInfo(service.getContext().getPackageName());
    }

    /** The instance id the remote service gives, or the default while none is connected. */
    String callService(String appId, String defaultValue) {
        MeasurementServiceInterface remote = service.remote();
        if (remote == null) return defaultValue;
        try {
            return remote.getAppInstanceId(null);
        } catch (RemoteException e) {
            return defaultValue;
        }
    }
}

/** Stand-in: the service's fixed values. */
final class ServiceConstants {
    static final String DEFAULT_VALUE = null;

    private ServiceConstants() {
    }
}

/** Stand-in: told when a session's duration has passed. */
interface SessionTimer {
    void onDurationElapsed(long duration);
}

/** Stand-in: told when the flags of a FlagCache change. */
interface FlagListener {
    void onFlagsChanged();
}

/** Stand-in: watches a flag content provider for its cache, dropping the cache on each change. */
final class ResolverObserver extends ContentObserver {
    private final FlagCache cache;

    ResolverObserver(FlagCache cache, Handler handler) {
        super(handler);
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        cache.invalidate();
        cache.dispatchChanges();
    }
}

/** Stand-in: Play services' boolean flags; without Play services each has its default. */
final class PhenotypeFlags {
    private PhenotypeFlags() {
    }

    static boolean getBoolean(String name, boolean defaultValue) {
        return defaultValue;
    }
}

/** Stand-in: whether Play services' flags changed since they were read. */
final class FlagState {
    static final AtomicBoolean changed = new AtomicBoolean();

    private FlagState() {
    }
}
