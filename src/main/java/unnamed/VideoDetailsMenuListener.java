/*
 * Handles the video-details bottom-sheet menu. Item 1 builds a report dialog whose radio options
 * come from the report string array, and item 2 opens the privacy policy screen. Any other item id
 * does nothing, and so do scroll and cancel events.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hi.statuscreations.PrivacyPolicyActivity;
import com.hi.statuscreations.R;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

public class VideoDetailsMenuListener implements BottomSheetListener {

    public final VideoDetailsActivity activity;

    public VideoDetailsMenuListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(BottomSheet bottomSheet, MenuItem menuItem, Object object) {
        switch (menuItem.getItemId()) {
            case 1:
                // Only indexes 0 to 2 are read below, so this array needs at least three entries
                // or the loop throws ArrayIndexOutOfBoundsException.
                String[] reasons = activity.getResources().getStringArray(R.array.report);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.c("Report");
                builder.a(R.layout.dialog_report, true);
                builder.a(false);
                builder.b("OK");
                builder.a("Cancel");
                MaterialDialog dialog = builder.a();
                // The radio group and message field are looked up in the view this dialog returns,
                // so that view must hold both ids or the loop hits a null group.
                View dialogView = dialog.d();
                RadioGroup radioGroupReport = dialogView.findViewById(R.id.radioGroupReport);
                EditText edtMessageReport =  dialogView.findViewById(R.id.edtMessageReport);
                // one radio button per report reason, the button id is the reason index
                for (int i = 0; i <= 2; i++) {
                    RadioButton radioButton = new RadioButton(activity);
                    radioButton.setId(i);
                    // Uses the activity's typeface field so the added options match the activity's
                    // text.
                    radioButton.setTypeface(activity.typeface);
                    radioButton.setText(reasons[i]);
                    radioGroupReport.addView(radioButton);
                }
                dialog.show();
                // The submit callback receives the radio group and message field filled above.
                builder.b(new ReportSubmitCallback(this, radioGroupReport, edtMessageReport));
                builder.a(new ReportCancelCallback(this));
                break;
            case 2:
                activity.openActivity(PrivacyPolicyActivity.class);
                break;
        }
    }

    @Override
    public void onDialogScroll(BottomSheet bottomSheet, Object object, int i) {}

    @Override
    public void onDialogCancel(BottomSheet bottomSheet, Object object) {}
}
