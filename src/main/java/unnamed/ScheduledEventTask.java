/*
 * Once the measurement engine is initialized, runs a stored event through it, using app metadata
 * looked up from the property's a field.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzed;

public final class ScheduledEventTask
implements Runnable {
    public final ServiceOwner owner;
    public final zzed property;

    public ScheduledEventTask(ServiceOwner serviceOwner, zzed property) {
        this.owner = serviceOwner;
        this.property = property;
    }

    @Override
    public final void run() {
        ServiceOwner.getEngine(this.owner).ensureInitialized();
        MeasurementEngine engine = ServiceOwner.getEngine(this.owner);
        zzdz appMetadata = engine.findAppMetadata(property.a);
        // When no metadata is found the event is dropped without any log.
        if (appMetadata != null) {
            engine.processEvent(property, appMetadata);
        }
    }
}
