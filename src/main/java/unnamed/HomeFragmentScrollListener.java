package unnamed;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;

import com.hi.statuscreations.category.HomeFragment;

/**
 * Connects the endless scroll callbacks to HomeFragment by passing each one on to the fragment.
 */
public class HomeFragmentScrollListener extends EndlessScrollListener {

    public final HomeFragment fragment;


    /**
     * The layout manager goes to the base class, and the fragment stays referenced for as long as
     * this listener lives.
     */
    public HomeFragmentScrollListener(HomeFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);

        this.fragment = fragment;
    }


    /**
     * @return Returns the total item count known to the fragment.
     */
    @Override
    public int getTotalCount() {

        return this.fragment.totalCount;
    }


    /**
     * Hides the fragment's {@link FloatingActionButton}, if there is one.
     */
    @Override
    public void hideFab() {

        final FloatingActionButton fab = this.fragment.mAVideoListFabHideShow;

        // The button field may be unset, so hiding is skipped rather than throwing.
        if (null != fab) {

            fab.hide();
        }
    }


    /**
     * @return Return <code>true</code> if the fragment is refreshing, otherwise
     * <code>false</code>
     */
    @Override
    public boolean isRefreshing() {

        return this.fragment.isRefreshing;
    }


    /**
     * @return Return <code>true</code> if data loading is in progress, otherwise <code>false</code>
     */
    @Override
    public boolean isLoading() {

        return this.fragment.isLoading;
    }


    /**
     * Asks the fragment to load the next page of data.
     */
    @Override
    public void triggerLoadNextPage() {

        this.fragment.loadNextPage();
    }


    /**
     * Shows the fragment's {@link FloatingActionButton}, if there is one.
     */
    @Override
    public void showFab() {

        final FloatingActionButton fab = this.fragment.mAVideoListFabHideShow;

        // Same null guard as in hideFab, so showing is skipped when there is no button.
        if (null != fab) {

            fab.show();
        }
    }
}
