/*
 * Stand-in for MaterialSearchView (not rebuilt): a search field with a clear button and the
 * suggestions that contain the typed text. Typing goes through unnamed.SearchViewTextWatcher to the
 * hooks a, b and c; the query survives a state save through unnamed.SearchViewSavedStateCreator.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.SearchViewTextWatcher;
import unnamed.SearchViewSavedStateCreator;

public class MaterialSearchView extends FrameLayout {
    public final EditText searchText;
    public final ImageButton clearButton;
    public final List<String> suggestions = new ArrayList<>();
    public final List<String> shownSuggestions = new ArrayList<>();
    public CharSequence query = "";

    public MaterialSearchView(Context context) {
        super(context);
        searchText = new EditText(context);
        clearButton = new ImageButton(context);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(v -> searchText.setText(""));
        addView(searchText);
        addView(clearButton);
        searchText.addTextChangedListener(new SearchViewTextWatcher(this));
    }

    /** Keeps the query. */
    public static void a(MaterialSearchView view, CharSequence text) {
        view.query = text;
    }

    /** Shows the clear button while there is text. */
    public static void b(MaterialSearchView view, CharSequence text) {
        view.clearButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Shows the suggestions that contain the text, ignoring case (all when the text is empty). */
    public static void c(MaterialSearchView view, CharSequence text) {
        String typed = text.toString().toLowerCase(Locale.ROOT);
        view.shownSuggestions.clear();
        for (String suggestion : view.suggestions) {
            if (suggestion.toLowerCase(Locale.ROOT).contains(typed))
                view.shownSuggestions.add(suggestion);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.query = query.toString();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Casts whatever state arrives and sets the query every time, unlike MaterialSearchView,
        // which hands state of another type to the superclass and restores the query only when the
        // search was open.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        searchText.setText(saved.query);
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SearchViewSavedStateCreator();
        public String query;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            query = source.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(query);
        }
    }
}
