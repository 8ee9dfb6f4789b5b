package unnamed;

import com.google.android.gms.internal.measurement.zzdz;

import java.util.concurrent.Callable;

/**
 * A callable which makes sure the service is initialized and then queries its storage
 * with the event's value, the app id and the origin.
 */
public final class MeasurementQueryCallable implements Callable {
    public final zzdz event;
    public final String appId;
    public final String origin;

    public MeasurementQueryCallable(AnalyticsManager manager, zzdz event, String appId, String origin) {
        this.manager = manager;
        this.event = event;
        this.appId = appId;
        this.origin = origin;
    }

    @Override
    public final Object call() throws Exception {
        // Initialization runs first on every call, before the storage is fetched and queried.
        AnalyticsManager.getService(this.manager).ensureInitialized();
        // The service is looked up again here rather than kept from the line above.
        return AnalyticsManager.getService(this.manager).getStorage().queryEntries(event.a, appId, origin);
    }

    public final AnalyticsManager manager;
}
