/*
 * Runnable for the end of the splash delay; finishing right after starting MainActivity takes the
 * splash off the back stack, so back from the main screen does not return to it.
 */
package unnamed;

import android.content.Intent;

import com.hi.statuscreations.SplashActivity;
import com.hi.statuscreations.category.MainActivity;

/**
 * Runs when the splash time is up: opens the main screen and closes the splash.
 */
public class DelayedStartTask implements Runnable {

    public final SplashActivity activity;

    public DelayedStartTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
