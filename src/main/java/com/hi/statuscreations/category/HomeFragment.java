/*
 * Shows a paged, vertical list of videos sorted by a saved preference and fetched a page at a
 * time. onCreateView binds the views, builds the adapter over the videos list and calls
 * loadVideos, which requests page 0. Responses come back through VideoLoadCallback into
 * onVideosLoaded or onLoadError. The fields isLoading, page and totalCount hold the paging state
 * shared with the scroll, refresh and retry listeners, which are given this fragment. A video
 * opens with request code 501, and onActivityResult uses the returned position to update that
 * row's view count.
 */
package com.hi.statuscreations.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.category.adapter.VideoAdapter;
import com.hi.statuscreations.utils.LinearLayoutManagerWrapper;
import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;
import com.hi.statuscreations.widget.ErrorView;

import java.util.ArrayList;

import unnamed.DividerItemDecoration;
import unnamed.HostActivity;
import unnamed.HomeFragmentScrollListener;
import unnamed.NetworkUtils;
import unnamed.PreferenceUtils;
import unnamed.ApiFactory;
import unnamed.ScreenFragment;
import unnamed.ScrollToTopTask;
import unnamed.VideoLoadCallback;
import unnamed.VideoRefreshListener;
import unnamed.VideoRequest;
import unnamed.VideoResponse;
import unnamed.VideoRetryListener;
import unnamed.VideoApi;

public class HomeFragment extends Fragment implements ScreenFragment {
    public VideoApi api;
    public Unbinder binder;
    @BindView(R.id.aVideoList_rvVideoList)
    public RecyclerView mFHomeRvHomeList;
    @BindView(R.id.aVideoList_srlVideoView)
    public SwipeRefreshLayout mFHomeSrlHomeView;
    @BindView(R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.loader)
    public Loader mLoader;
    @BindView(R.id.fHome_rlMainView)
    public RelativeLayout mFHomeRlMainView;
    @BindView(R.id.aVideoList_fabHideShow)
    public FloatingActionButton mAVideoListFabHideShow;

    public VideoAdapter videoAdapter;
    /**
     * One request object is reused for every call; requestVideos overwrites each field it sends,
     * so no value carries over from an earlier page.
     */
    public VideoRequest request = new VideoRequest();
    /**
     * Stays null until onCreateView, and resetList uses that null to tell whether the view has
     * been built yet.
     */
    public ArrayList<VideoResponse.VideoItem> videos;
    /**
     * isLoading is raised when a first or next page is requested and lowered on a successful
     * response or a network error.
     */
    public boolean isLoading = false, isRefreshing = false;
    /**
     * page is the index of the next page to request, not the last one loaded; totalCount is the
     * total reported by the latest response.
     */
    public int page, totalCount;



    //Empty constructor required
    public HomeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Required for inflating menu
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        binder = ButterKnife.bind(this, rootView);

        //Creating api
        api = ApiFactory.create();

        // The adapter receives this same list, so a clear here followed by a notify empties the
        // screen.
        videos = new ArrayList<>();
        //Creating adapter
        videoAdapter = new VideoAdapter(getActivity(), videos, HomeFragment.this, null);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.VERTICAL, false);
        mFHomeRvHomeList.setLayoutManager(layoutManager);
        mFHomeRvHomeList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.line_divider));
        mFHomeRvHomeList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mFHomeRvHomeList.getItemAnimator()).
                setSupportsChangeAnimations(false);
        mFHomeRvHomeList.setAdapter(videoAdapter);

        // The scroll listener gets the layout manager so it can read the list's scroll position.
        mFHomeRvHomeList.addOnScrollListener(new HomeFragmentScrollListener(HomeFragment.this, layoutManager));

        // Setting listener to swipe-to-refresh
        mFHomeSrlHomeView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        mFHomeSrlHomeView.setOnRefreshListener(new VideoRefreshListener(HomeFragment.this));

        //Setting retry listener for error view
        mErrorView.setOnRetryListener(new VideoRetryListener(HomeFragment.this));

        //Loading first time videos
        loadVideos(false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.main_search).setVisible(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 501, the code openVideo uses, are handled, and only when
        // the result carries an Intent.
        if (requestCode == 501 && data != null) {
            if (videoAdapter != null) {
                for (int pos = 0; pos < videos.size(); pos++) {
                    // The loop only matches a POS between 0 and size minus 1; for example POS 3
                    // with 10 videos updates item 3 and redraws only that row, while the default
                    // -1 or an out-of-range POS changes nothing.
                    if (data.getIntExtra("POS", -1) == pos) {
                        videos.get(pos).setViews(data.getStringExtra("VIDEOPOS"));
                        videoAdapter.notifyItemChanged(data.getIntExtra("POS", -1));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.aVideoList_fabHideShow)
    public void onViewClicked() {
        scrollToTop();
    }

    //Scroll to top of list
    public void scrollToTop() {
        // The list is null after onDestroyView, so a late click or call does nothing.
        if (mFHomeRvHomeList != null) {
            mFHomeRvHomeList.smoothScrollToPosition(0);
        }
    }

    //Reset list and load with the given sort
    public void resetList(int sort ) {
        // videos stays null until onCreateView runs, and onCreateView then loads the saved sort.
        // Otherwise it is emptied and the list restarts at page 0 with the given sort, with the
        // loader overlay shown.
        if (videos != null) {
            videos.clear();
            if (videoAdapter != null) {
                videoAdapter.notifyDataSetChanged();
            }
        } else {
            videos = new ArrayList<>();
            return;
        }
        page = 0;
        requestVideos(sort, page, false);
    }

    //Open video details screen
    public void openVideo(int position) {
        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
        // The position is sent alongside the video, and startActivityForResult uses 501 so
        // onActivityResult can recognise the reply.
        intent.putExtra("pass_video_data", videos.get(position));
        intent.putExtra("VIDEO_POSITION", position);
        startActivityForResult(intent, 501);
    }



    //Load first set of videos
    public final void loadVideos(boolean forceUpdate) {
        // Paging restarts at 0 with the saved sort, which defaults to 1 when no preference is
        // stored.
        isLoading = true;
        page = 0;
        requestVideos(PreferenceUtils.getInt(getActivity(),
                "video_details", "select_sort", 1), page, forceUpdate);
    }

    //Load next set of videos
    public final void loadNextPage() {
        //if total result not yet loaded
        videoAdapter.removeLoadingItem();
        // Nothing more is requested once the list holds totalCount items; for example with
        // totalCount 40 and 40 videos loaded, the call stops here.
        if (videos.size() != totalCount) {
            isLoading = true;
            mFHomeRvHomeList.post(new ScrollToTopTask(this));
            // forceUpdate true skips the full-screen loader; page already holds the next index
            // because onVideosLoaded advanced it.
            requestVideos(PreferenceUtils.getInt(getActivity(),
                    "video_details", "select_sort", 1), page, true);
        }
    }

    //Initiate calling videos from server
    public final void requestVideos(int sort, int pageNumber, boolean forceUpdate) {
        // This list fixes category, language and filter at -1 and varies only the sort and the
        // page.
        request.setCategoryId(-1);
        request.setLanguageId(-1);
        request.setSort(sort);
        request.setFilterId(-1);
        request.setPage(pageNumber);
        executeRequest(request, forceUpdate);
    }

    /**
     * Shows the overlay and stops the swipe spinner, so only one progress indicator is visible.
     */
    public void showLoader(int loadMessage) {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }

        if (mFHomeSrlHomeView != null) {
            mFHomeSrlHomeView.setRefreshing(false);
        }
    }

    public void hideProgress() {
        // Each view is null-checked because a network callback can arrive after onDestroyView has
        // unbound the views.
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }

        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }

        if (mFHomeSrlHomeView != null) {
            mFHomeSrlHomeView.setRefreshing(false);
        }
    }

    //Process request and do calling from server
    public void executeRequest(VideoRequest request, boolean forceUpdate) {
        // forceUpdate true means no overlay is shown; offline, no request is sent and the network
        // error state replaces the list.
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (!forceUpdate) {
                showLoader(R.string.please_wait);
            }
            api.getVideos(request).enqueue(new VideoLoadCallback(HomeFragment.this));
        } else {
            showNetworkError();
        }
    }

    /**
     * Shows no internet error
     */
    public void showNetworkError() {
        // A network error resets paging to page 0 and empties the list, so a retry starts again
        // from the first page.
        isLoading = false;
        page = 0;
        hideProgress();
        videos.clear();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet_connection);
        mErrorView.setTitle(R.string.error_network_no_internet);
        mErrorView.setSubtitle(getString(R.string.no_internet_connection));
        mErrorView.setRetryButtonText(R.string.error_view_retry);
        mErrorView.showRetryButton(true);
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called on failure of api call
     *
     * @param errorCode         - error code
     * @param errorResponseData - error response data
     */
    public void onLoadError(int errorCode, String errorResponseData) {
        // The list keeps its items on an API failure; page stays unchanged, so the same page can
        // be requested again.
        hideProgress();
        if (getActivity() != null)
            ((HostActivity) getActivity()).showMessage(getString(R.string.something_went_wrong));
        // With page above 0 at least one page is already shown, and the trailing loading row is
        // removed here.
        if (page > 0) {
            videoAdapter.removeLoadingItem();
        }
    }

    /**
     * Shows video in recycler view
     *
     * @param response - received response
     */
    public void onVideosLoaded(VideoResponse response) {
        hideProgress();
        isLoading = false;
        // totalCount is refreshed on every response, so loadNextPage compares against the latest
        // reported total.
        totalCount = response.getTotalCount();
        // page 0 means a fresh load, so the old list is cleared and replaced; later pages drop the
        // loading row and append to it.
        if (page > 0)
            videoAdapter.removeLoadingItem();
        else
            videos.clear();

        // An empty page shows "no video" with a retry button, and page is not advanced, so the
        // next request asks for the same page again.
        if (response.getVideos() == null || response.getVideos().size() == 0) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_video_found));
            mErrorView.setSubtitle("");
            mErrorView.showRetryButton(true);
        } else {
            videoAdapter.addVideos(response.getVideos());
            // page moves forward only after a non-empty page; for example once page 0 arrives page
            // becomes 1, which loadNextPage requests next.
            page++;
        }
    }

}
