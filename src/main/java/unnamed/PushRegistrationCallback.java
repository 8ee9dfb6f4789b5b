/*
 * Handles the push service's ids callback for the splash screen.
 */
package unnamed;

import com.hi.statuscreations.SplashActivity;

/**
 * Receives the push id, keeps it on the splash for a retry and reports it to the server.
 */
public class PushRegistrationCallback implements PushManager.IdsAvailableHandler {

    public final SplashActivity activity;

    public PushRegistrationCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void idsAvailable(String userId, String registrationId) {
        // The id is stored before the request is sent, so a retry can resend it if this load
        // fails; registrationId is not used.
        SplashActivity.setPendingData(activity, userId);
        activity.loadContent(new LoadRequest(userId));
    }
}
