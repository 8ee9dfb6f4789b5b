/*
 * Stand-in for the push service's background registration (not rebuilt): makes a registration id
 * for this device and hands it to BackgroundInitializer.dispatch, as a push registration would.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class BackgroundInitRunnable implements Runnable {
    public final Context context;

    public BackgroundInitRunnable(BackgroundInitializer initializer, Context context, Listener listener) {
        this.context = context;
    }

    @Override
    public void run() {
        BackgroundInitializer.dispatch(context.getPackageName() + ":" + UUID.randomUUID());
    }
}
