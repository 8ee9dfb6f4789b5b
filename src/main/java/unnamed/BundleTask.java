/*
 * Converts the held bundle when run and passes the result to NotificationHandler.handle with both
 * flags false.
 */
package unnamed;

import android.os.Bundle;

public final class BundleTask implements Runnable {
    public final Bundle bundle;

    public BundleTask(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        NotificationHandler.handle(BundleConverter.convert(this.bundle), false, false);
    }
}
