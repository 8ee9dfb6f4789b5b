/*
 * Stand-in for the install referrer service interface (not rebuilt).
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InstallReferrerApi extends IInterface {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
