/*
 * Stand-in for the deep-link service's app-link lookup (not rebuilt): answers on the main thread
 * with the link the app was launched with, or null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class LinkResolver {
    public interface Callback {
        void onFetchFinished(String url);
    }

    public static void fetch(Context context, Callback callback) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String url = launch != null && launch.getData() != null ? launch.getData().toString() : null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFetchFinished(url));
    }
}
