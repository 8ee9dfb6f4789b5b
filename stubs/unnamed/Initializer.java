/*
 * Stand-in for the push service's registrator (not rebuilt): registers a device for push.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    void start(Context context, String senderId, Listener listener);
}
