/*
 * Stand-in for the push service's entry point (not rebuilt): keeps the push payloads handed to it.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class NotificationHandler {
    public static final List<JSONObject> handled = new ArrayList<>();

    public static synchronized void handle(JSONObject payload, boolean opened, boolean fromAlert) {
        handled.add(payload);
        Log.d("NotificationHandler", "push " + payload + (opened ? " opened" : "") + (fromAlert ? " from alert" : ""));
    }
}
