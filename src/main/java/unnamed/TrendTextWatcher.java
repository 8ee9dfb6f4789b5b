/*
 * Reacts to each edit of the trend search box. The lower-cased text goes to the keyword adapter's
 * filter when the adapter exists, and the text length picks which list the activity shows. Only
 * onTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.hi.statuscreations.search.TrendSearchActivity;

import java.util.Locale;

/**
 * Typed text filters the keyword suggestions and shows them; empty text shows the trending videos
 * again.
 */
public class TrendTextWatcher implements TextWatcher {

    public final TrendSearchActivity activity;

    public TrendTextWatcher(TrendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The suggestions arrive after the trending videos, so typing may come before them.
        if (activity.keywordAdapter != null)
            activity.keywordAdapter.filter(s.toString().toLowerCase(Locale.getDefault()));
        // Any non-empty text passes 1 and empty text passes 0. For example, typing "a" passes 1,
        // and deleting it again passes 0.
        activity.toggleListVisibility(s.length() != 0 ? 1 : 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
