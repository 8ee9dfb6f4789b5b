package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.hi.statuscreations.search.SearchVideoActivity;

import java.util.Locale;

public class SearchTextWatcher implements TextWatcher {
    public final SearchVideoActivity activity;

    public SearchTextWatcher(SearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Filters on every change using a lowercased query. Text typed before keywordAdapter is
     * set is ignored here.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.keywordAdapter != null) {
            activity.keywordAdapter.filter(s.toString().toLowerCase(Locale.getDefault()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
