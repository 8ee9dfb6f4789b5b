/*
 * Sends clicks on the trend search screen's back arrow to the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.hi.statuscreations.search.TrendSearchActivity;
import com.hi.statuscreations.search.TrendSearchActivity_ViewBinding;

/**
 * Forwards the back arrow's clicks to the activity through ButterKnife's debouncing base class.
 */
public class TrendBackClickListener extends DebouncingOnClickListener {

    public final TrendSearchActivity_ViewBinding binding;
    public final TrendSearchActivity activity;

    public TrendBackClickListener(TrendSearchActivity_ViewBinding binding, TrendSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backClick(view);
    }
}
