/*
 * Ties ErrorView's retry button to CategoryFragment: each retry reloads through loadCategories
 * with the flag set to true.
 */
package unnamed;

import com.hi.statuscreations.category.CategoryFragment;
import com.hi.statuscreations.widget.ErrorView;

/**
 * The category error view's retry: loads the categories again with the loader shown.
 */
public class CategoryRetryListener implements ErrorView.RetryListener {
    public final CategoryFragment fragment;

    public CategoryRetryListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadCategories(true);
    }
}
