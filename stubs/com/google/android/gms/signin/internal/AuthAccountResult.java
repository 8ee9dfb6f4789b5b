/*
 * Stand-in for Google Play services' AuthAccountResult (not rebuilt): the result code of an
 * account request, crossing a Parcel.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthAccountResult implements Parcelable {
    public static final Creator<AuthAccountResult> CREATOR = new Creator<AuthAccountResult>() {
        @Override
        public AuthAccountResult createFromParcel(Parcel in) {
            return new AuthAccountResult(in.readInt());
        }

        @Override
        public AuthAccountResult[] newArray(int size) {
            return new AuthAccountResult[size];
        }
    };
    public final int connectionResultCode;

    public AuthAccountResult(int connectionResultCode) {
        this.connectionResultCode = connectionResultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes a bare int, unlike Play services' versioned SafeParcelable layout with more
        // fields.
        out.writeInt(connectionResultCode);
    }
}
