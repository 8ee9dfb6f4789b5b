/*
 * Shows a two-column grid of categories and a horizontal row of languages, both drawn from static
 * lists on MainActivity that every adapter built here reads from. onCreateView binds the views,
 * starts a category request, and then attaches adapters and listeners. The request's outcome
 * reaches this fragment through CategoryLoadCallback, which is given the fragment. showCategories
 * clears the shared lists, refills them from the response and notifies both adapters. The swipe
 * refresh and error retry listeners are also given the fragment, and the error view covers both
 * the offline case and an empty result.
 */
package com.hi.statuscreations.category;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.category.adapter.CategoryAdapter;
import com.hi.statuscreations.category.adapter.LanguageAdapter;
import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.widget.ErrorView;

import unnamed.CategoryClickListener;
import unnamed.CategoryLoadCallback;
import unnamed.CategoryRefreshListener;
import unnamed.CategoryResponse;
import unnamed.CategoryRetryListener;
import unnamed.GridSpacingItemDecoration;
import unnamed.HostActivity;
import unnamed.LanguageClickListener;
import unnamed.NetworkUtils;
import unnamed.RecyclerItemClickListener;
import unnamed.ApiFactory;
import unnamed.ScreenFragment;
import unnamed.VideoApi;

public class CategoryFragment extends Fragment implements ScreenFragment {
    public VideoApi api;
    public Unbinder binder;
    @BindView(R.id.fCategory_rvLanguage)
    public RecyclerView mFCategoryRvLanguage;
    @BindView(R.id.fCategory_rvCategory)
    public RecyclerView mFCategoryRvCategory;
    @BindView(R.id.fCategory_rlMainView)
    public RelativeLayout mFCategoryRlMainView;
    @BindView(R.id.aCategory_srlVideoView)
    public SwipeRefreshLayout mFCategorySRLVideoView;
    @BindView(R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.loader)
    public Loader mLoader;
    public CategoryAdapter categoryAdapter;
    public LanguageAdapter languageAdapter;

    public CategoryFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; after that the view
        // fields are null, which is why the hide methods check them.
        binder = ButterKnife.bind(this, rootView);

        //Set current screen name on analytics
        if (getActivity() != null)
            ((HostActivity) getActivity()).firebaseAnalytics.
                    setCurrentScreen(getActivity(), getActivity().getResources().getString(R.string.categories), null);

        //Initializing api
        api = ApiFactory.create();

        //Load categories on activity start
        loadCategories(true);

        //Setting up category adapter
        categoryAdapter = new CategoryAdapter(getActivity(), MainActivity.categories);

        //Setting up language adapter
        languageAdapter = new LanguageAdapter(getActivity(), MainActivity.languages);

        //Setting layout manager for language
        LinearLayoutManager layoutManagerNew = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mFCategoryRvLanguage.setLayoutManager(layoutManagerNew);
        mFCategoryRvLanguage.setNestedScrollingEnabled(true);
        mFCategoryRvLanguage.setAdapter(languageAdapter);
        // Notifying right after setAdapter draws whatever the shared language list already holds
        // before the new response is handled.
        languageAdapter.notifyDataSetChanged();

        //Attach listener on recycler view(Category list view)
        mFCategoryRvCategory.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new CategoryClickListener(CategoryFragment.this)));

        // The span count of 2 here matches the first argument given to GridSpacingItemDecoration
        // below, so the spacing is worked out for the same number of columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mFCategoryRvCategory.setLayoutManager(layoutManager);
        // A new RecyclerView is inflated on each onCreateView, so this decoration is added once
        // per view and does not stack.
        mFCategoryRvCategory.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        mFCategoryRvCategory.setNestedScrollingEnabled(true);
        mFCategoryRvCategory.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

        //Attach listener on recycler view(Language list view)
        mFCategoryRvLanguage.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new LanguageClickListener(CategoryFragment.this)));

        // Setting listener to swipe-to-refresh
        mFCategorySRLVideoView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        mFCategorySRLVideoView.setOnRefreshListener(new CategoryRefreshListener(CategoryFragment.this));

        //Setting retry listener for error view
        mErrorView.setOnRetryListener(new CategoryRetryListener(CategoryFragment.this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field back to null, so later callbacks must not assume
        // the views exist.
        binder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The host's menu must contain main_search, or findItem returns null and this line throws.
        menu.findItem(R.id.main_search).setVisible(true);
    }

    /**
     * Loads categories and languages
     */
    public void loadCategories(boolean showLoading) {
        // Connectivity is checked first, so no request is sent while offline and the error view is
        // shown instead.
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (showLoading) {
                // With showLoading false no overlay appears, so a swipe spinner already on screen
                // is the only indicator.
                showLoading(R.string.please_wait);
            }
            api.getCategories().enqueue(new CategoryLoadCallback(CategoryFragment.this));
        } else {
            showNoInternet();
        }
    }

    /**
     * Shows progress screen
     */
    public void showLoading(int message) {
        // Showing the overlay also stops the swipe spinner, so only one progress indicator is
        // visible at a time.
        mLoader.setVisibility(View.VISIBLE);
        if (mFCategorySRLVideoView != null) {
            mFCategorySRLVideoView.setRefreshing(false);
        }
    }

    /**
     * Hides progress screen
     */
    public void hideProgress() {
        // Each view is null-checked because this can run from a network callback after
        // onDestroyView has unbound the views.
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }

        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }

        if (mFCategorySRLVideoView != null) {
            mFCategorySRLVideoView.setRefreshing(false);
        }
    }

    /**
     * Shows received categories and languages
     *
     * @param response - received response
     */
    public void showCategories(CategoryResponse response) {
        // hideProgress also hides the error view, so an earlier "no internet" or "no category"
        // state is cleared before the new result is shown.
        hideProgress();
        //Clearing any existing saved category and language data
        MainActivity.languages.clear();
        MainActivity.categories.clear();

        // With a null response both lists are left empty.
        if (response != null) {
            // A null or empty category list shows the error view with a title only: no image, an
            // empty subtitle and no retry button.
            if (response.getCategories() == null || response.getCategories().size() == 0) {
                mErrorView.setVisibility(View.VISIBLE);
                mErrorView.setImageVisibility(View.GONE);
                mErrorView.setTitle(getString(R.string.no_category_found));
                mErrorView.setSubtitle("");
                mErrorView.showRetryButton(false);
            } else {
                MainActivity.categories.addAll(response.getCategories());
            }
            // The adapter is notified even when nothing was added, so the grid drops the items
            // removed by the clear above.
            categoryAdapter.notifyDataSetChanged();

            //Storing language items
            if (response.getLanguages() != null && response.getLanguages().size() != 0) {
                MainActivity.languages.addAll(response.getLanguages());
            }
            languageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows no internet connection error
     */
    public void showNoInternet() {
        // Going offline leaves the shared lists untouched; the adapters are notified only to
        // redraw what they already hold under the error view.
        hideProgress();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet_connection);
        mErrorView.setTitle(R.string.error_network_no_internet);
        mErrorView.setSubtitle(getString(R.string.no_internet_connection));
        mErrorView.setRetryButtonText(R.string.error_view_retry);
        mErrorView.showRetryButton(true);
        // The null checks matter because onCreateView calls loadCategories before the adapters are
        // created, so when offline this method runs while both are still null.
        if (languageAdapter != null)
            languageAdapter.notifyDataSetChanged();
        if (categoryAdapter != null)
            categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Called on failure of api call
     *
     * @param errorCode         - error code
     * @param errorResponseData - error response data
     */
    public void onLoadError(int errorCode, String errorResponseData) {
        // The same generic message is shown for every errorCode, and the lists keep their previous
        // contents.
        hideProgress();
        if (getActivity() != null) {
            ((HostActivity) getActivity()).showMessage(getString(R.string.something_went_wrong));
        }
    }

}
