/*
 * Forwards every edit of a MaterialSearchView's text to that view's static hooks.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchViewTextWatcher implements TextWatcher {

    public final MaterialSearchView view;

    public SearchViewTextWatcher(MaterialSearchView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * Every edit hands the current text to the view's static hooks a, b and c, in that order. The
     * before and after callbacks do nothing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MaterialSearchView.a(view, s);
        MaterialSearchView.b(view, s);
        MaterialSearchView.c(view, s);
    }
}
