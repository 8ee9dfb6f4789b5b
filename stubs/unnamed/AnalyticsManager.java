/*
 * Stand-in for a measurement service wrapper of Google Play services (not rebuilt): owns the
 * engine.
 */
package unnamed;

public class AnalyticsManager {
    public final MeasurementEngine service;

    public AnalyticsManager(MeasurementEngine service) {
        this.service = service;
    }

    public static MeasurementEngine getService(AnalyticsManager manager) {
        return manager.service;
    }
}
