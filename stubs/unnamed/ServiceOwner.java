/*
 * Stand-in for a measurement service of Google Play services (not rebuilt): owns the engine.
 */
package unnamed;

public class ServiceOwner {
    public final MeasurementEngine engine;

    public ServiceOwner(MeasurementEngine engine) {
        this.engine = engine;
    }

    public static MeasurementEngine getEngine(ServiceOwner owner) {
        return owner.engine;
    }
}
