/*
 * Rebuilds a UserAttribute from a safe-parcel. It reads a header that gives the object's end
 * position, then loops over tagged fields and stores each one by its field id until that end is
 * reached.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Parcelable creator for {@link UserAttribute}. */
public final class UserAttributeCreator implements Parcelable.Creator {
	public Object createFromParcel(Parcel in) {
		int length = SafeParcelReader.validateObjectHeader(in);
		// Missing fields keep these defaults: null for strings and boxed numbers, zero for id and
		// timestamp.
		String str = null, origin = null, appId = null;
		Long longValue = null;
		Float floatValue = null;
		Double doubleValue = null;
		long timestamp = 0L;
		int id = 0;

		while (in.dataPosition() < length) {
			int header = SafeParcelReader.readHeader(in);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1: id = SafeParcelReader.readInt(in, header); break;
				case 2: str = SafeParcelReader.createString(in, header); break;
				case 3: timestamp = SafeParcelReader.readLong(in, header); break;
				case 4: longValue = SafeParcelReader.readLongObject(in, header); break;
				case 5: floatValue = SafeParcelReader.readFloatObject(in, header); break;
				case 6: origin = SafeParcelReader.createString(in, header); break;
				case 7: appId = SafeParcelReader.createString(in, header); break;
				case 8: doubleValue = SafeParcelReader.readDoubleObject(in, header); break;
				// Unknown field ids are skipped, so parcels with extra fields still decode.
				default: SafeParcelReader.skipUnknownField(in, header); break;
			}
		}

		// Checks that reading stopped exactly at the declared end.
		SafeParcelReader.ensureAtEnd(in, length);
		// Constructor arguments follow field ids 1 through 8 in order.
		return new UserAttribute(id, str, timestamp, longValue,
			floatValue, origin, appId, doubleValue);
	}

	public Object[] newArray(int size) {
		return new UserAttribute[size];
	}
}
