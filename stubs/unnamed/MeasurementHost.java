/*
 * Stand-in for the measurement host of Google Play services (not rebuilt): the context components
 * run in.
 */
package unnamed;

import android.content.Context;

public class MeasurementHost {
    public final Context context;

    public MeasurementHost(Context context) {
        this.context = context;
    }
}
