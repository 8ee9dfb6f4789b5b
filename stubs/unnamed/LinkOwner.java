/*
 * Stand-in for the deep-link service (not rebuilt). init, at app start, queues the session's open
 * request behind the app-link lock and asks LinkResolver for the app link; the answer comes back
 * through LinkClickCallback, which unlocks the queue.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class LinkOwner {
    public static LinkOwner instance;
    public final LinkPreferences preferences;
    public final RequestQueue requestQueue = new RequestQueue();

    public LinkOwner(Context context) {
        preferences = new LinkPreferences(context);
    }

    public static void init(Context context) {
        instance = new LinkOwner(context);
        instance.requestQueue.requests.add(new QueuedRequest("open", QueuedRequest.WaitLock.FB_APP_LINK_WAIT_LOCK));
        LinkResolver.fetch(context, new LinkClickCallback(instance));
    }

    public static LinkPreferences getPreferences(LinkOwner owner) {
        return owner.preferences;
    }

    public static RequestQueue getRequestQueue(LinkOwner owner) {
        return owner.requestQueue;
    }

    /** Sends the requests at the head of the queue that wait for no lock. */
    public static void processNextRequest(LinkOwner owner) {
        while (!owner.requestQueue.requests.isEmpty() && owner.requestQueue.requests.get(0).locks.isEmpty()) {
            QueuedRequest request = owner.requestQueue.requests.remove(0);
            Log.d("LinkOwner", "sent " + request.path);
        }
    }
}
