/*
 * Scroll listener whose subclasses supply the loading state. Every onScrolled call first toggles
 * the FAB by scroll direction, then checks the paging condition and may call triggerLoadNextPage.
 * The check repeats on each scroll event, so isLoading must turn true as soon as a load begins, or
 * the next page is asked for again.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Hides the FAB while scrolling down and shows it while scrolling up, and asks for the next page
 * when a row is shown, the last visible one is within visibleThreshold of the end, nothing is
 * loading and fewer than getTotalCount() rows are held.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    /**
     * Rows from the end at which loading starts; e.g. with 20 rows (last index 19) and threshold
     * 2, it fires once position 17 is the last visible.
     */
    public int visibleThreshold = 2;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy of 0 leaves the FAB as it is.
        if (dy > 0)
            hideFab();
        else if (dy < 0)
            showFab();
        int itemCount = layoutManager.getItemCount(), last = layoutManager.findLastVisibleItemPosition();
        // NO_POSITION is -1 when nothing is laid out; for an empty list it would otherwise pass
        // the threshold test, since -1 + 2 >= -1.
        if (!isLoading() && !isRefreshing() && itemCount < getTotalCount()
                && last != RecyclerView.NO_POSITION && last + visibleThreshold >= itemCount - 1)
            triggerLoadNextPage();
    }

    public abstract int getTotalCount();

    public abstract void hideFab();

    public abstract boolean isRefreshing();

    public abstract boolean isLoading();

    public abstract void triggerLoadNextPage();

    public abstract void showFab();
}
