/*
 * Binder interface listing the calls the measurement service accepts: logging and uploading
 * events, fetching event payloads, setting, clearing and reading user and conditional properties,
 * reading the app instance id, and initializing, ending and resetting app data. Every method
 * declares RemoteException because calls cross a process boundary.
 */
package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Interface to inter-process measurement service. */
public interface MeasurementServiceInterface extends IInterface {
	/**
	 * The stub reads the event, then origin, then name, so parameter order matches the parcel
	 * layout.
	 */
	void logEventFrom(AppEvent event, String origin, String name) throws RemoteException;
	void setMeasurementEnabled(long timestamp, String origin, String name, String value) throws RemoteException;
	void resetAppData(AppInfo info) throws RemoteException;
	void setConditionalProperty(ConditionalProperty property, AppInfo info) throws RemoteException;
	void setUserProperty(UserAttribute attributes, AppInfo info) throws RemoteException;
	List<ConditionalProperty> getConditionalProperties(String origin, String packageName, AppInfo info) throws RemoteException;
	void uploadEvent(AppEvent event, AppInfo info) throws RemoteException;
	/**
	 * Returns raw payload bytes, which the stub writes back with writeByteArray.
	 */
	byte[] getEventPayload(AppEvent event, String origin) throws RemoteException;
	List<UserAttribute> getUserPropertiesForApp(AppInfo info, boolean flag) throws RemoteException;
	void clearConditionalProperty(ConditionalProperty property) throws RemoteException;
	List<UserAttribute> getUserProperties(String origin, String name, boolean sessionDefault, AppInfo info) throws RemoteException;
	String getAppInstanceId(AppInfo info) throws RemoteException;
	List<ConditionalProperty> getConditionalPropertiesByOrigin(String origin, String name, String packageName) throws RemoteException;
	void initializeApp(AppInfo info) throws RemoteException;
	void endSession(AppInfo info) throws RemoteException;
	List<UserAttribute> getUserPropertiesByOrigin(String origin, String packageName, String name, boolean sessionDefault) throws RemoteException;
}
