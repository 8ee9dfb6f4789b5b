/*
 * Click listener made by the library screen's view binding for the downloads label. The debouncing
 * base drops a click that follows another too closely, then doClick hands the tapped view to
 * onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.hi.statuscreations.category.LibraryFragment;
import com.hi.statuscreations.category.LibraryFragment_ViewBinding;

/**
 * Forwards taps on the downloads label to LibraryFragment.onViewClicked, like LibraryClickListener.
 */
public class DownloadClickListener extends DebouncingOnClickListener {
    public final LibraryFragment_ViewBinding binding;
    public final LibraryFragment fragment;

    public DownloadClickListener(LibraryFragment_ViewBinding binding, LibraryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
