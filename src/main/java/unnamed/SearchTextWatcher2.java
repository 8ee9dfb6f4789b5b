package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchTextWatcher2 implements TextWatcher {

    public final MaterialSearchView view;

    public SearchTextWatcher2(MaterialSearchView paramMaterialSearchView) {
        view = paramMaterialSearchView;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {}

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}

    /**
     * Every edit hands the current text to the view's static hooks a, b and c, in that order. The
     * before and after callbacks do nothing.
     */
    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        MaterialSearchView.a(view, paramCharSequence);
        MaterialSearchView.b(view, paramCharSequence);
        MaterialSearchView.c(view, paramCharSequence);
    }
}
