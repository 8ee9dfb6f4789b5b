/*
 * Switches the search screen between its keyword and video lists as the search field gains or
 * loses focus.
 */
package unnamed;

import android.view.View;

import com.hi.statuscreations.search.SearchVideoActivity;

/**
 * The keyword list shows while the field has the focus, the video list otherwise.
 */
public class SearchVideoFocusChangeListener implements View.OnFocusChangeListener {

    public final SearchVideoActivity activity;

    public SearchVideoFocusChangeListener(SearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // 1 when the field gains focus, 0 when it loses it.
        activity.toggleListVisibility(hasFocus ? 1 : 0);
    }
}
