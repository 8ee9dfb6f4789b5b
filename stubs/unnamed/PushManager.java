/*
 * Stand-in for the push SDK's entry point (not rebuilt): start() makes and keeps this install's
 * player id, register(..) hands it over, deliver(..) logs a displayed notification.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    public enum DisplayType { None, InAppAlert, Notification }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static Context context;
    public static String playerId;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Answers at once with the player id once start() ran; before that it does nothing.
     */
    public static void register(IdsAvailableHandler handler) {
        if (playerId != null)
            handler.idsAvailable(playerId, null);
    }

    public static void deliver(int notificationId) {
        Log.d("PushManager", "displayed notification " + notificationId);
    }

    public static class Builder {
        public final Context context;
        public boolean autoPrompt;
        public boolean enabled;
        public DisplayType displayType = DisplayType.Notification;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAutoPrompt(boolean autoPrompt) {
            this.autoPrompt = autoPrompt;
            return this;
        }

        public Builder setDisplayType(DisplayType displayType) {
            this.displayType = displayType;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * The player id is made on the first start and kept in the app's preferences.
         */
        public void start() {
            PushManager.context = context.getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences("push_player", Context.MODE_PRIVATE);
            playerId = prefs.getString("player_id", null);
            if (playerId == null) {
                playerId = UUID.randomUUID().toString();
                prefs.edit().putString("player_id", playerId).apply();
            }
        }
    }
}
