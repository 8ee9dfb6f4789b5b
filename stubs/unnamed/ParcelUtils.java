/*
 * Stand-in for the binder parcel helpers of the install referrer library (not rebuilt): a Parcelable
 * is written after a presence flag (0 = null, 1 = present).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelReader.readParcelable(parcel, creator);
    }
}
