/*
 * Stand-in for the measurement service of Google Play services (not rebuilt): the user properties
 * it holds; a dead service throws.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzjx;

import java.util.ArrayList;
import java.util.List;

public class MeasurementProxy {
    public final List<zzjx> properties = new ArrayList<>();
    public boolean dead;

    public List<zzjx> getUserProperties(String origin, String namePrefix, boolean includeInternal, zzdz app)
            throws RemoteException {
        return getUserPropertiesForApp(app.a, origin, namePrefix, includeInternal);
    }

    /** origin and namePrefix null: any; names starting with "_" are internal. */
    public List<zzjx> getUserPropertiesForApp(String appId, String origin, String namePrefix, boolean includeInternal)
            throws RemoteException {
        if (dead)
            throw new DeadObjectException();
        List<zzjx> found = new ArrayList<>();
        for (zzjx p : properties) {
            if (p.appId.equals(appId) && (origin == null || origin.equals(p.origin))
                    && (namePrefix == null || p.name.startsWith(namePrefix))
                    && (includeInternal || !p.name.startsWith("_")))
                found.add(p);
        }
        return found;
    }
}
