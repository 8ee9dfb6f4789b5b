/*
 * Fetches user properties from the measurement service on a worker thread and hands them back
 * through an AtomicReference that another thread waits on. The reference is set to the fetched
 * list, or to an empty list when the service is missing or the remote call fails. The waiter is
 * then notified under the reference's monitor.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzjx;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask
implements Runnable {
    public final UserPropertiesOwner owner;
    /**
     * Serves both as the result holder and as the monitor the caller waits on.
     */
    public final AtomicReference result;
    public final String appId;
    public final String origin;
    public final String namePrefix;
    public final boolean includeInternal;
    public final zzdz appMetadata;

    public UserPropertiesTask(UserPropertiesOwner userPropertiesOwner, AtomicReference result, String appId,
            String origin, String namePrefix, boolean includeInternal, zzdz appMetadata) {
        this.owner = userPropertiesOwner;
        this.result = result;
        this.appId = appId;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.includeInternal = includeInternal;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        // The monitor is held for the whole fetch, so a waiter woken by notify sees the value set
        // inside this block.
        synchronized (this.result) {
            try {
                MeasurementProxy measurementProxy = UserPropertiesOwner.getService(this.owner);
                // With no service an empty list is stored; returning here still runs finally, so
                // the waiter is woken.
                if (measurementProxy == null) {
                    this.owner.getLog().error().log("Failed to get user properties",
                            EventLog.maskId(this.appId), this.origin, this.namePrefix);
                    this.result.set(Collections.emptyList());
                    return;
                }
                List<zzjx> list;
                // A null or empty appId uses the origin-and-metadata query; otherwise the per-app
                // query runs, and it does not take appMetadata.
                if (TextUtils.isEmpty(this.appId)) {
                    list = measurementProxy.getUserProperties(this.origin, this.namePrefix, this.includeInternal,
                            this.appMetadata);
                } else {
                    list = measurementProxy.getUserPropertiesForApp(this.appId, this.origin, this.namePrefix,
                            this.includeInternal);
                }
                this.result.set(list);
                // Reached only after a successful fetch, never on either failure path.
                UserPropertiesOwner.markServiceUsed(this.owner);
            } catch (RemoteException remoteException) {
                this.owner.getLog().error().log("Failed to get user properties",
                        EventLog.maskId(this.appId), this.origin, remoteException);
                this.result.set(Collections.emptyList());
            } finally {
                // wake up the thread waiting for the result
                this.result.notify();
            }
        }
    }
}
