/*
 * Retries the privacy policy page when the user taps retry on the screen's error view.
 */
package unnamed;

import android.view.View;

import com.hi.statuscreations.PrivacyPolicyActivity;
import com.hi.statuscreations.widget.ErrorView;

/**
 * Retry of the offline error view: once online, hides it and loads the page of onCreate.
 */
public class PrivacyRetryListener implements ErrorView.RetryListener {

    public final PrivacyPolicyActivity activity;

    public PrivacyRetryListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // While still offline the tap does nothing and the error view stays shown.
        if (NetworkUtils.isConnected(activity)) {
            activity.mErrorView.setVisibility(View.GONE);
            PrivacyPolicyActivity.openUrl(activity, "https://docs.example/document/d/privacy-policy/edit?usp=sharing");
        }
    }
}
