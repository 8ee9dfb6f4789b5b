/*
 * Stand-in for Google Play services' ConnectionResult (not rebuilt): an error code (0 = success)
 * that crosses a Parcel.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResult implements Parcelable {
    public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(0);
    public static final Creator<ConnectionResult> CREATOR = new Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel in) {
            return new ConnectionResult(in.readInt());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the code crosses the Parcel; Play services' result also carries a resolution
        // PendingIntent and a message.
        out.writeInt(errorCode);
    }
}
