/*
 * Handles a swipe-to-refresh on the category list by clearing the list's recycled views, redrawing
 * the adapter, hiding the error view and asking the fragment to reload its categories.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.hi.statuscreations.category.CategoryFragment;

public class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    public final CategoryFragment fragment;

    public CategoryRefreshListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Until both the list view and its adapter exist, a refresh does nothing at all, not even
        // a reload.
        if (fragment.mFCategoryRvCategory != null && fragment.categoryAdapter != null) {
            fragment.mFCategoryRvCategory.getRecycledViewPool().clear();
            fragment.categoryAdapter.notifyDataSetChanged();

            fragment.mErrorView.setVisibility(View.GONE);

            fragment.loadCategories(false);

        }
    }
}
