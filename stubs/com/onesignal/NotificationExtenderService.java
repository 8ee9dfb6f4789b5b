/*
 * Stand-in for the push SDK's notification extender service (not rebuilt): it receives a push as an
 * intent whose extra "payload" holds the push's data JSON, hands it to a(ReceivedNotification), and
 * a(OverrideSettings) runs the display step: the payload's id and the override's extender.
 */
package com.onesignal;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotificationPayload;
import unnamed.ReceivedNotification;

public abstract class NotificationExtenderService extends IntentService {

    public static final String EXTRA_PAYLOAD = "payload";

    public static class OverrideSettings {
        public Integer androidNotificationId;
        public NotificationCompat.Extender extender;
    }

    /** What the display step did; a = the notification id. */
    public static class DisplayResult {
        public int a;
    }

    public JSONObject currentPayload;

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    /** Returns true when the app handled the push itself. */
    public abstract boolean a(ReceivedNotification notification);

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            currentPayload = new JSONObject(intent.getStringExtra(EXTRA_PAYLOAD));
        } catch (JSONException e) {
            Log.d("NotificationExtender", "no push payload: " + e);
            return;
        }
        // The returned value is dropped, so nothing is shown when it is false, unlike OneSignal,
        // which displays the notification itself unless the handler returns true.
        a(new ReceivedNotification(currentPayload));
    }

    /**
     * Display step for the current push: takes its id and applies the settings' extender to a
     * builder. Nothing is posted here; an extender may post the app's own notification.
     */
    public DisplayResult a(OverrideSettings settings) {
        NotificationPayload payload = new NotificationPayload(this);
        payload.payload = currentPayload;
        payload.extenderOverride = settings;
        DisplayResult result = new DisplayResult();
        result.a = payload.getNotificationId();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "push");
        if (payload.hasExtenderOverride())
            settings.extender.extend(builder);
        return result;
    }
}
