/*
 * Stand-in for the push SDK's received-notification result: gcm.data is the push's data JSON.
 */
package unnamed;

import org.json.JSONObject;

public class ReceivedNotification {

    public static class Payload {
        public JSONObject data;
    }

    public final Payload gcm = new Payload();

    public ReceivedNotification(JSONObject data) {
        gcm.data = data;
    }
}
