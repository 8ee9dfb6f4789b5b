/*
 * Retries the store page of the more-apps screen when the user taps retry on its error view.
 */
package unnamed;

import android.view.View;

import com.hi.statuscreations.MoreAppActivity;
import com.hi.statuscreations.widget.ErrorView;

/**
 * Retry of the offline error view: once online, hides it and loads the page of onCreate.
 */
public class MoreAppRetryListener implements ErrorView.RetryListener {

    public final MoreAppActivity activity;

    public MoreAppRetryListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // While still offline the tap does nothing and the error view stays shown.
        if (NetworkUtils.isConnected(activity)) {
            activity.mErrorView.setVisibility(View.GONE);
            MoreAppActivity.openUrl(activity, "https://play.google.com/store?hl=com.hi.statuscreations");
        }
    }
}
