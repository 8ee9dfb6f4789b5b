/*
 * Handles choices from the main screen's bottom-sheet menu by item id: composing an email or a
 * plain-text share, showing a sort dialog, opening the privacy policy or more-apps screen, or
 * delegating to MainActivity. The cancel and scroll callbacks do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hi.statuscreations.MoreAppActivity;
import com.hi.statuscreations.PrivacyPolicyActivity;
import com.hi.statuscreations.R;
import com.hi.statuscreations.category.MainActivity;

public class MainActivityMenuListener implements BottomSheetListener {
    public final MainActivity activity;

    public MainActivityMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCancel(BottomSheet bottomSheet, Object object) {

    }

    @Override
    public void onMenuItemSelected(BottomSheet bottomSheet, MenuItem item, Object object) {
        // Ids with no case here, such as 0, are ignored without any action.
        switch (item.getItemId()) {

            case 2:
                // The mailto URI carries only the recipient address from resources, and the
                // chooser lets the user pick an email app.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", activity.getString(R.string.email_id_for_mail), null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Request");
                activity.startActivity(Intent.createChooser(intent, "Send email..."));
                break;

            case 4:
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                // Shares the app description with any app that accepts plain text; unlike the
                // email option, this intent is started without a chooser.
                i.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_description));
                i.setType("text/plain");
                activity.startActivity(i);
                break;

            case 1:
                // Defaults to 1 when nothing is stored. A stored 0 selects dialog index 1, a
                // stored 1 selects index 0, and any other value, such as 2, selects index 2.
                activity.sortPreference = PreferenceUtils.getInt(activity.getApplicationContext(), "video_details", "select_sort", 1);
                // Map the stored sort preference to the dialog's selected index
                if (activity.sortPreference == 0) {
                    MainActivity.setSortIndex(activity, 1);
                } else if (activity.sortPreference == 1) {
                    MainActivity.setSortIndex(activity, 0);
                } else {
                    MainActivity.setSortIndex(activity, 2);
                }
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
                dialog.e(R.string.sort_video_by);
                dialog.b(R.array.sort);
                dialog.c(activity.getResources().getColor(R.color.black));
                dialog.a(R.drawable.ic_filter_sheet);
                // The preselected index is the value set just above, and the choice callback wraps
                // this listener so that a pick can reach the activity.
                dialog.a(MainActivity.getSortIndex(activity), new SortChoiceCallback(this));
                dialog.d(R.string.done_capital);
                dialog.d();
                break;

            case 5:
                activity.openActivity(PrivacyPolicyActivity.class);
                break;

            case 6:
                activity.openActivity(MoreAppActivity.class);
                break;

            case 3:
                MainActivity.handleMenuOption(activity);
                break;

        }
    }

    @Override
    public void onDialogScroll(BottomSheet bottomSheet, Object object, int i) {

    }
}
