package unnamed;

import android.content.Context;

public class BackgroundInitializer implements Initializer {

    public static Listener callback;
    public static boolean loaded;

    public static boolean isLoaded() {
        return loaded;
    }

    @Override
    public void start(Context context, String senderId, Listener listener) {
        callback = listener;
        new Thread(new BackgroundInitRunnable(this, context, listener)).start();
    }

    /**
     * A result that arrives before start has stored a listener is dropped and leaves loaded
     * false. The listener always receives 1.
     */
    public static void dispatch(String s) {
        Listener listener = callback;
        if (null == listener) {
            return;
        }
        loaded = true;
        listener.onResult(s, 1);
    }
}
