/*
 * Snackbar action that repeats the push-id request: it wraps the data from
 * SplashActivity.getPendingData in a new LoadRequest and passes it to loadContent.
 */
package unnamed;

import android.view.View;

import com.hi.statuscreations.SplashActivity;

/**
 * RETRY of the server-error snackbar: sends the kept push id again.
 */
public class ErrorRetryListener implements View.OnClickListener {

    public final SplashActivity activity;

    public ErrorRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadContent(new LoadRequest(SplashActivity.getPendingData(activity)));
    }
}
