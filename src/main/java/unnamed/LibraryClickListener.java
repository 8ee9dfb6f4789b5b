/*
 * Forwards clicks to the library fragment's onViewClicked, passing the clicked view on unchanged.
 * The ButterKnife debouncing base class calls doClick and drops rapid repeat clicks on the same
 * view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.hi.statuscreations.category.LibraryFragment;
import com.hi.statuscreations.category.LibraryFragment_ViewBinding;

public class LibraryClickListener extends DebouncingOnClickListener {

    public final LibraryFragment_ViewBinding binding;
    public final LibraryFragment fragment;

    public LibraryClickListener(LibraryFragment_ViewBinding binding, LibraryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
