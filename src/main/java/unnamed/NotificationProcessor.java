/*
 * Runs the service's own data handling when the notification builder is extended, instead of
 * changing the builder.
 */
package unnamed;

import android.support.v4.app.NotificationCompat;

import com.hi.statuscreations.NotificationCustomize;

import org.json.JSONObject;

/**
 * Extender set on a received push: hands the push's data to the service, which posts the
 * notification itself.
 */
public class NotificationProcessor implements NotificationCompat.Extender {

    public final NotificationCustomize context;
    public final JSONObject data;

    public NotificationProcessor(NotificationCustomize context, JSONObject data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        context.handleDataMessage(data);
        return builder;
    }
}
