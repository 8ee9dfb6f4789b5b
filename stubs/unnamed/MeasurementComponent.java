/*
 * Stand-in for the measurement component base of Google Play services (not rebuilt): the host runs
 * initialize() once; getters check that it ran.
 */
package unnamed;

public abstract class MeasurementComponent {
    public final MeasurementHost host;
    public boolean initialized;

    public MeasurementComponent(MeasurementHost host) {
        this.host = host;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (initialized)
            throw new IllegalStateException("Can't initialize twice");
        onInitialize();
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized)
            throw new IllegalStateException("Not initialized");
    }
}
