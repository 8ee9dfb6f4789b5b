/*
 * Appends a null entry to the home list so the adapter can show the loading row.
 */
package unnamed;

import com.hi.statuscreations.category.HomeFragment;

/**
 * Posted by HomeFragment.loadNextPage while a page request is out: adds the loading row (a null
 * entry) at the end of the list. It is skipped when the request already ended in the offline reset.
 */
public class ScrollToTopTask implements Runnable {
    public final HomeFragment fragment;

    public ScrollToTopTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Once isLoading is false or the adapter is gone, the task adds nothing.
        if (fragment.isLoading && fragment.videoAdapter != null) {
            fragment.videos.add(null);
            // With 20 videos the null goes to index 20, and the adapter is told about position 20.
            fragment.videoAdapter.notifyItemInserted(fragment.videos.size() - 1);
        }
    }
}
