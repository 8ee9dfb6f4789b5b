/*
 * Click listener made by the home fragment's view binding for its FAB; the debouncing base drops a
 * click that follows another too closely, and doClick calls onViewClicked without passing the
 * tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.hi.statuscreations.category.HomeFragment;
import com.hi.statuscreations.category.HomeFragment_ViewBinding;

/**
 * Forwards taps on the home FAB to HomeFragment.onViewClicked through ButterKnife's debouncing
 * base class.
 */
public class FabClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public FabClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
