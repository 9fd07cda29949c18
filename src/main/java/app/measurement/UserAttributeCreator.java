package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** Parcelable creator for {@link UserAttribute}. */
public final class UserAttributeCreator implements Parcelable.Creator {
	public Object createFromParcel(Parcel in) {
		int length = ParcelReader.readHeader(in);
		String str = null, origin = null, appId = null;
		Long longValue = null;
		Float floatValue = null;
		Double doubleValue = null;
		// Fields missing from the parcel keep these defaults: null objects, zero timestamp and
		// zero id.
		long timestamp = 0L;
		int id = 0;

		// Reads fields until the header's end position; each header gives the field id and its
		// size.
		while (in.dataPosition() < length) {
			int header = ParcelReader.readFieldHeader(in);
			switch (ParcelReader.getFieldId(header)) {
				case 1: id = ParcelReader.readInt(in, header); break;
				case 2: str = ParcelReader.readString(in, header); break;
				case 3: timestamp = ParcelReader.readLong(in, header); break;
				case 4: longValue = ParcelReader.readLongObject(in, header); break;
				case 5: floatValue = ParcelReader.readFloatObject(in, header); break;
				case 6: origin = ParcelReader.readString(in, header); break;
				case 7: appId = ParcelReader.readString(in, header); break;
				case 8: doubleValue = ParcelReader.readDoubleObject(in, header); break;
				// Unknown field ids are skipped, so fields added by a newer writer do not break
				// reading.
				default: ParcelReader.skipField(in, header); break;
			}
		}

		// Checks that reading stopped exactly at the end given by the header.
		ParcelReader.checkEnd(in, length);
		return new UserAttribute(id, str, timestamp, longValue,
			floatValue, origin, appId, doubleValue);
	}

	public Object[] newArray(int size) {
		return new UserAttribute[size];
	}
}
