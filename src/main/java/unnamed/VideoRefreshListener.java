/*
 * Swipe-to-refresh hook for HomeFragment. It calls loadVideos(true), where VideoRetryListener
 * passes false for the same reload.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.hi.statuscreations.category.HomeFragment;

/**
 * Pull to refresh on the home feed: page 0 is loaded again under the swipe indicator.
 */
public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public VideoRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadVideos(true);
    }
}
