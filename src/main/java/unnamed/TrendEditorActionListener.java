/*
 * Claims the keyboard's search action for the trend search box and, when the typed text is not
 * empty, starts SearchVideoActivity with that text wrapped as a Keyword under the "search_data"
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hi.statuscreations.search.SearchVideoActivity;
import com.hi.statuscreations.search.TrendSearchActivity;

/**
 * The keyboard's search action opens the keyword search for the typed text; empty text does
 * nothing.
 */
public class TrendEditorActionListener implements TextView.OnEditorActionListener {

    public final TrendSearchActivity activity;

    public TrendEditorActionListener(TrendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, so the editor's default handling still runs. The search
        // action returns true below even for empty text, so the keyboard event is consumed either
        // way.
        if (actionId != EditorInfo.IME_ACTION_SEARCH)
            return false;
        String keyword = view.getText().toString();
        if (!HostActivity.isEmpty(keyword)) {
            Intent intent = new Intent(activity, SearchVideoActivity.class);
            // The text goes into a new Keyword exactly as typed.
            intent.putExtra("search_data", new KeywordResponse.Keyword(keyword));
            activity.startActivity(intent);
        }
        return true;
    }
}
