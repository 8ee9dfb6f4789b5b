/*
 * Stand-in for the deep-link service's request queue (not rebuilt).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RequestQueue {
    public final List<QueuedRequest> requests = new ArrayList<>();

    public void unlockWait(QueuedRequest.WaitLock lock) {
        for (QueuedRequest request : requests)
            request.locks.remove(lock);
    }
}
