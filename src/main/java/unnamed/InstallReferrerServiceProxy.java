/*
 * Sends a Bundle through a binder to the remote service named by the interface descriptor and
 * returns the Bundle it replies with. The base class provides the token and transaction helpers;
 * getInstallReferrer writes the request, transacts, reads the reply, then recycles it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy extends RemoteServiceProxy implements InstallReferrerApi {

    public InstallReferrerServiceProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel clientApiParcel = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(clientApiParcel, bundle);
        // The first call code selects this call on the remote side.
        Parcel receivedParcel = this.transactAndReadException(IBinder.FIRST_CALL_TRANSACTION, clientApiParcel);
        Bundle receivedBundle = ParcelUtils.createParcelable(receivedParcel, Bundle.CREATOR);
        // The reply parcel is recycled only after the Bundle has been read from it.
        receivedParcel.recycle();
        return receivedBundle;
    }
}
