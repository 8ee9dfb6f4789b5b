/*
 * Builds and posts one notification per push, with an optional large icon and an optional expanded
 * picture fetched synchronously. The channel is created before any post so devices on API 26 and
 * later have somewhere to put it.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.hi.statuscreations.R;

/**
 * Posts a push as a notification whose tap starts the given intent. Call it off the main thread:
 * the images are fetched before posting.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "push";
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * The small image (smallUrl) becomes the large icon and the big one (bigUrl) the expanded
     * picture; an empty URL or a failed fetch leaves that image out. token and imageUrl are unused.
     */
    public void showNotificationMessage(String title, String body, String token, Intent intent,
                                        String imageUrl, String smallUrl, String bigUrl) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= 26)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The cast keeps the low 32 bits of the current milliseconds, which may be negative. The
        // same value is the notification id and the PendingIntent request code, so each post gets
        // its own id and its own PendingIntent rather than reusing an earlier one.
        int id = (int) System.currentTimeMillis();
        // Auto cancel removes the notification once its content intent is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download_1)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Bitmap icon = fetchImage(smallUrl);
        if (icon != null)
            builder.setLargeIcon(icon);
        Bitmap picture = fetchImage(bigUrl);
        if (picture != null)
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(body));
        manager.notify(id, builder.build());
    }

    public Bitmap fetchImage(String url) {
        // Null or empty URLs return null without a fetch.
        if (TextUtils.isEmpty(url))
            return null;
        try {
            return HostActivity.picasso(context).load(url).get();
        } catch (Exception e) {
            return null;
        }
    }
}
