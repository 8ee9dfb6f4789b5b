/*
 * Stand-in for Google Play services' SignInResponse (not rebuilt): the connection result of a
 * sign-in, crossing a Parcel.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class SignInResponse implements Parcelable {
    public static final Creator<SignInResponse> CREATOR = new Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel in) {
            return new SignInResponse(ConnectionResult.CREATOR.createFromParcel(in));
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };
    public final ConnectionResult connectionResult;

    public SignInResponse(ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the ConnectionResult, unlike Play services, whose SafeParcelable also holds
        // a version and an account response.
        connectionResult.writeToParcel(out, flags);
    }
}
