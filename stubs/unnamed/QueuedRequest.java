/*
 * Stand-in for a deep-link service request (not rebuilt): waits in the queue while it holds a
 * lock.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class QueuedRequest {
    public enum WaitLock {
        FB_APP_LINK_WAIT_LOCK
    }

    public final String path;
    public final Set<WaitLock> locks = EnumSet.noneOf(WaitLock.class);

    public QueuedRequest(String path, WaitLock... locks) {
        this.path = path;
        this.locks.addAll(Arrays.asList(locks));
    }
}
