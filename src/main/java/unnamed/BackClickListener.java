/*
 * Click listener made by the search screen's view binding for the back view. The debouncing base
 * drops a click that follows another too closely, and doClick hands the clicked view to backClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.hi.statuscreations.search.SearchVideoActivity;
import com.hi.statuscreations.search.SearchVideoActivity_ViewBinding;

/**
 * Forwards the back arrow's clicks to the activity through ButterKnife's debouncing base class.
 */
public class BackClickListener extends DebouncingOnClickListener {

    public final SearchVideoActivity_ViewBinding binding;
    public final SearchVideoActivity activity;

    public BackClickListener(SearchVideoActivity_ViewBinding binding, SearchVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backClick(view);
    }
}
