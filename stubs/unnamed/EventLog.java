/*
 * Stand-in for the measurement log of Google Play services (not rebuilt): keeps and logs error
 * lines.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventLog {
    public final List<String> errors = new ArrayList<>();

    public EventLog error() {
        return this;
    }

    public void log(String message, Object... args) {
        String line = message + " " + Arrays.toString(args);
        errors.add(line);
        Log.e("Measurement", line);
    }

    /** Shows an id's length only. */
    public static String maskId(String id) {
        return id == null ? null : "<id of " + id.length() + " chars>";
    }
}
