/*
 * Starts a search from the keyboard's search action in the search field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hi.statuscreations.search.SearchVideoActivity;

/**
 * The keyboard's search action searches the typed text and hides the keyboard.
 */
public class SearchVideoEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchVideoActivity activity;

    public SearchVideoEditorActionListener(SearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false so the field's default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH)
            return false;
        // The text is used as typed, so an empty field still starts a search.
        SearchItemClickListener.search(activity, new KeywordResponse.Keyword(view.getText().toString()));
        activity.hideKeyboard(view);
        return true;
    }
}
