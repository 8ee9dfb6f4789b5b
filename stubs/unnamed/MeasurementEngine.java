/*
 * Stand-in for the measurement engine of Google Play services (not rebuilt): apps it knows by id,
 * and a store of the events it processed.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementEngine {
    public final Map<String, zzdz> apps = new HashMap<>();
    public final Storage storage = new Storage();
    public boolean initialized;

    public void ensureInitialized() {
        initialized = true;
    }

    public zzdz findAppMetadata(String appId) {
        if (!initialized)
            throw new IllegalStateException("Engine not initialized");
        return apps.get(appId);
    }

    public void processEvent(zzed event, zzdz app) {
        storage.events.add(event);
    }

    public Storage getStorage() {
        return storage;
    }

    public static class Storage {
        public final List<zzed> events = new ArrayList<>();

        /** The events of an app with that name (null: any) from that origin (null: any). */
        public List<zzed> queryEntries(String appId, String name, String origin) {
            List<zzed> found = new ArrayList<>();
            for (zzed event : events) {
                if (event.a.equals(appId) && (name == null || name.equals(event.name))
                        && (origin == null || origin.equals(event.origin)))
                    found.add(event);
            }
            return found;
        }
    }
}
