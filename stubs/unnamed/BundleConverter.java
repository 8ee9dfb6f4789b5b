/*
 * Stand-in for the push service's bundle reader (not rebuilt): a received push Bundle as JSON.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleConverter {
    public static JSONObject convert(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
        }
        return json;
    }
}
