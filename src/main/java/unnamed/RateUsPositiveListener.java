package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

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
        activity.prefsValue.putBoolean("rateus", true);
        activity.prefsValue.apply();
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
