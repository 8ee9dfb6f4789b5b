/*
 * Handles the rate-us dialog's negative button.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * LATER: closes the rate-us dialog; the counter asks again after ten more opens.
 */
public class RateUsNegativeListener implements MaterialDialog.SingleButtonCallback {

    public final VideoDetailsActivity activity;

    public RateUsNegativeListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Writes no preference, so the rateus flag stays unset.
        dialog.dismiss();
    }
}
