/*
 * Handles the rate-us dialog's positive button.
 */
package unnamed;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * RATE: remembers that the user rated, so the dialog is not shown again, and opens the app's store
 * page (the web page when no store app is there).
 */
public class RateUsPositiveListener implements MaterialDialog.SingleButtonCallback {

    public final VideoDetailsActivity activity;

    public RateUsPositiveListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // prefsValue is the activity's preference editor; the flag is applied before the store
        // page opens, so it is saved even if the user never comes back.
        activity.prefsValue.putBoolean("rateus", true);
        activity.prefsValue.apply();
        activity.openStorePage();
    }
}
