/*
 * Stand-in for the measurement service client of Google Play services (not rebuilt): the bound
 * service (null while none is bound), its log and when the service was last used.
 */
package unnamed;

public class UserPropertiesOwner {
    public MeasurementProxy service;
    public final EventLog log = new EventLog();
    public long lastServiceUse;

    public static MeasurementProxy getService(UserPropertiesOwner owner) {
        return owner.service;
    }

    public static void markServiceUsed(UserPropertiesOwner owner) {
        owner.lastServiceUse = System.currentTimeMillis();
    }

    public EventLog getLog() {
        return log;
    }
}
