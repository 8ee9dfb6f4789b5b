/*
 * When the app link fetch finishes, marks the link as checked, stores any link click id found in
 * the URL's query, then releases the app link wait lock and moves the owner's request queue on.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public class LinkClickCallback implements LinkResolver.Callback {
    public final LinkOwner owner;

    public LinkClickCallback(LinkOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onFetchFinished(String url) {
        LinkOwner.getPreferences(this.owner).setAppLinkChecked(true);
        if (url != null) {
            String linkClickId = Uri.parse(url).getQueryParameter(LinkParameter.LinkClickID.getKey());
            if (!TextUtils.isEmpty(linkClickId)) {
                LinkOwner.getPreferences(this.owner).setLinkClickId(linkClickId);
            }
        }
        // Runs even when url is null or carries no id, so queued requests are not left waiting on
        // this fetch.
        LinkOwner.getRequestQueue(this.owner).unlockWait(QueuedRequest.WaitLock.FB_APP_LINK_WAIT_LOCK);
        LinkOwner.processNextRequest(this.owner);
    }
}
