/*
 * Retry hook of the home error view. It calls loadVideos(false), while VideoRefreshListener passes
 * true for the same reload of page 0.
 */
package unnamed;

import com.hi.statuscreations.category.HomeFragment;
import com.hi.statuscreations.widget.ErrorView;

/**
 * The home error view's retry: loads page 0 again with the loader shown.
 */
public class VideoRetryListener implements ErrorView.RetryListener {
    public final HomeFragment fragment;

    public VideoRetryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadVideos(false);
    }
}
