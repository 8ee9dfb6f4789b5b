/*
 * Defines the callbacks a sign-in service delivers over Binder, plus a Stub base that decodes
 * incoming transactions into calls on them. The Stub reads each call's arguments from the Parcel
 * in the order shown and writes a no-exception reply once the call returns.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.SignInResponse;

public interface SignInCallbacks
extends IInterface {
    public void onAuthAccountResult(ConnectionResult connectionResult, AuthAccountResult authAccountResult) throws RemoteException;

    public void onSignInResponse(SignInResponse response) throws RemoteException;

    public void onSignOutStatus(Status status) throws RemoteException;

    public void onStatus(Status status) throws RemoteException;

    public void onStatusWithAccount(Status status, GoogleSignInAccount account) throws RemoteException;

    public static abstract class Stub
    extends BinderStub
    implements SignInCallbacks {
        public Stub() {
            // The descriptor string ties this stub to the interface name used by the remote side,
            // so both ends must use the same string.
            super("com.google.android.gms.signin.internal.ISignInCallbacks");
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transaction codes map to methods by number, so the sender must use exactly these
            // codes; for example code 7 reads a Status and then a GoogleSignInAccount, in that
            // order.
            switch (code) {
                case 3:
                    this.onAuthAccountResult(ParcelReader.readParcelable(data, ConnectionResult.CREATOR),
                            ParcelReader.readParcelable(data, AuthAccountResult.CREATOR));
                    break;
                case 4:
                    this.onStatus(ParcelReader.readParcelable(data, Status.CREATOR));
                    break;
                case 6:
                    this.onSignOutStatus(ParcelReader.readParcelable(data, Status.CREATOR));
                    break;
                case 7:
                    this.onStatusWithAccount(ParcelReader.readParcelable(data, Status.CREATOR),
                            ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR));
                    break;
                case 8:
                    this.onSignInResponse(ParcelReader.readParcelable(data, SignInResponse.CREATOR));
                    break;
                // An unknown code returns false without writing any reply, leaving the transaction
                // unhandled.
                default:
                    return false;
            }
            // This is written only after the callback returns; if the callback throws, no reply is
            // written here.
            reply.writeNoException();
            return true;
        }
    }

}
