/*
 * Decodes incoming binder transactions and routes each code to the matching interface method.
 * Arguments are read from the input parcel in the order the caller wrote them. Calls with a result
 * write a no-exception marker and then the result before returning. Void calls break out of the
 * switch to a shared no-exception write. Unrecognized codes return false without writing a reply.
 */
package app.measurement;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** Client stub to/from the inter-process measurement service. */
public abstract class MeasurementServiceStub extends BaseBinder implements MeasurementServiceInterface {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        List list;
        // Read order inside each case is the wire contract: reordering one read shifts every later
        // field in the parcel.
        switch (code) {
            case 1:
                uploadEvent(ParcelHelper.readParcelable(in, AppEvent.CREATOR),
					ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                break;
            case 2:
                setUserProperty(ParcelHelper.readParcelable(in, UserAttribute.CREATOR),
					ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                break;
            case 4:
                initializeApp(ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                break;
            case 5:
                // A parcelable event followed by two plain strings, origin and then name.
                logEventFrom(ParcelHelper.readParcelable(in, AppEvent.CREATOR),
					in.readString(), in.readString());
                break;
            case 6:
                endSession(ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                break;
            case 7:
                list = getUserPropertiesForApp(
					ParcelHelper.readParcelable(in, AppInfo.CREATOR),
					ParcelHelper.readBoolean(in));
                // Result cases write the no-exception header before the payload and return at
                // once, skipping the shared write at the end.
                out.writeNoException();
                out.writeTypedList(list);
                return true;
            case 9:
                byte[] bytes = getEventPayload(ParcelHelper.readParcelable(in, AppEvent.CREATOR), in.readString());
                out.writeNoException();
                // A null array is encoded as length -1, so the caller can tell it apart from an
                // empty one.
                out.writeByteArray(bytes);
                return true;
            case 10:
                // A long timestamp comes first, then three strings in parameter order.
                setMeasurementEnabled(in.readLong(),
					in.readString(),
					in.readString(),
					in.readString());
                break;
            case 11:
                String str = getAppInstanceId(ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                out.writeNoException();
                out.writeString(str);
                return true;
            case 12:
                setConditionalProperty(
					ParcelHelper.readParcelable(in, ConditionalProperty.CREATOR),
					ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                break;
            case 13:
                clearConditionalProperty(ParcelHelper.readParcelable(in, ConditionalProperty.CREATOR));
                break;
            case 14:
                list = getUserProperties(
					in.readString(),
					in.readString(),
					ParcelHelper.readBoolean(in),
					ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                out.writeNoException();
                out.writeTypedList(list);
                return true;
            case 15:
                list = getUserPropertiesByOrigin(
					in.readString(),
					in.readString(),
					in.readString(),
					ParcelHelper.readBoolean(in));
                out.writeNoException();
                out.writeTypedList(list);
                return true;
            case 16:
                list = getConditionalProperties(
					in.readString(),
					in.readString(),
					ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                out.writeNoException();
                out.writeTypedList(list);
                return true;
            case 17:
                list = getConditionalPropertiesByOrigin(
					in.readString(),
					in.readString(),
					in.readString());
                out.writeNoException();
                out.writeTypedList(list);
                return true;
            case 18:
                resetAppData(ParcelHelper.readParcelable(in, AppInfo.CREATOR));
                break;
            default:
                // Codes 3 and 8 and any code above 18 land here, with nothing written to the
                // reply.
                return false;
        }
        // Shared reply for void calls: the no-exception marker only, with no payload.
        out.writeNoException();
        return true;
    }
}
