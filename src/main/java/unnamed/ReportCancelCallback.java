/*
 * Handles the cancel button of the report dialog.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancel of the report dialog: closes it, sending nothing.
 */
public class ReportCancelCallback implements MaterialDialog.SingleButtonCallback {

    public final VideoDetailsMenuListener listener;

    public ReportCancelCallback(VideoDetailsMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Sends no request.
        dialog.dismiss();
    }
}
