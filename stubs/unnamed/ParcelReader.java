/*
 * Stand-in for the binder parcel helpers of Google Play services (not rebuilt): reads a Parcelable
 * written with a presence flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    /** A 0 flag is null; otherwise the creator reads the object. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
