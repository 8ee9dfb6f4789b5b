/*
 * Handles the sort dialog's choice, saving it and reloading the home list.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hi.statuscreations.category.MainActivity;

/**
 * The sort dialog's choice: the inverse of MainActivityMenuListener's mapping (index 0 is sort 1
 * latest, 1 is sort 0 most viewed, 2 is sort 2 title), stored as select_sort, then the home list
 * reloads with it.
 */
public class SortChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    public final MainActivityMenuListener listener;

    public SortChoiceCallback(MainActivityMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        MainActivity activity = listener.activity;
        // For example, which 1 becomes sort 0; any index other than 0 or 1 becomes 2.
        int sort = which == 0 ? 1 : which == 1 ? 0 : 2;
        // The field, the stored select_sort in video_details and the reload all get the same
        // value, so the screen and the saved choice match.
        activity.sortPreference = sort;
        PreferenceUtils.putInt(activity, "video_details", "select_sort", sort);
        activity.homeFragment.resetList(sort);
        return true;
    }
}
