/*
 * Shows a list of trending videos at start-up, and a keyword-results list that replaces it when
 * toggled. onCreate starts the trending request before it builds the trending adapter, so the
 * response has to arrive after onCreate returns. showTrendingResults then refills the shared list
 * in place and chains a second request for the general video list. Each request checks
 * connectivity and shows the loader; on failure, or when offline, the loader is hidden and a
 * message is shown. The keyword list gets a fresh adapter each time showKeywordResults runs, and
 * listeners on the box and rows receive the activity to drive these methods.
 */
package com.hi.statuscreations.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.search.adapter.SearchAdapter;
import com.hi.statuscreations.search.adapter.TrendAdapter;
import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.widget.ErrorView;

import java.util.ArrayList;

import unnamed.DividerItemDecoration;
import unnamed.HostActivity;
import unnamed.KeywordResponse;
import unnamed.NetworkUtils;
import unnamed.RecyclerItemClickListener;
import unnamed.ScreenFragment;
import unnamed.TrendItemClickListener;
import unnamed.TrendSearchCallback;
import unnamed.TrendTextWatcher;
import unnamed.TrendVideoClickListener;
import unnamed.TrendEditorActionListener;
import unnamed.TrendVideoListCallback;
import unnamed.VideoResponse;

/**
 * Activity to search with trending videos.
 */
public class TrendSearchActivity extends HostActivity implements ScreenFragment {

    @BindView(R.id.aSearch_ivBack)
    public ImageView mASearchIvBack;
    @BindView(R.id.aSearch_edtSearchKeyword)
    public EditText mASearchEdtSearchKeyword;
    @BindView(R.id.aSearch_lblTrending)
    public TextView mASearchLblTrending;
    @BindView(R.id.aSearch_rvSearchList)
    public RecyclerView mASearchRvSearchList;
    @BindView(R.id.aSearch_rvTrendList)
    public RecyclerView mASearchRvTrendList;
    @BindView(R.id.aSearch_llSearchView)
    public RelativeLayout mASearchLlSearchView;
    @BindView(R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.loader)
    public Loader mLoader;

    /* * Butter knife variable */
    public Unbinder unbinder;
    /* * Array list to save trending videos. */
    public ArrayList<VideoResponse.VideoItem> trendingVideos;
    /* * Array list to save keyword search results */
    public ArrayList<KeywordResponse.Keyword> keywordResults;
    /* * Keyword search adapter. */
    public SearchAdapter keywordAdapter;
    /* * Trending videos adapter */
    public TrendAdapter trendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        unbinder = ButterKnife.bind(this);
        trendingVideos = new ArrayList<>();
        keywordResults = new ArrayList<>();
        // Only enqueues the request; trendAdapter, which showTrendingResults notifies, is created
        // further down in this method.
        loadTrending();
        mASearchLblTrending.setVisibility(View.GONE);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvSearchList.setLayoutManager(mLayoutManager);
        mASearchRvSearchList.addOnItemTouchListener(new RecyclerItemClickListener(this, new TrendItemClickListener(TrendSearchActivity.this)));
        mASearchLblTrending.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager mTrendLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvTrendList.setLayoutManager(mTrendLayoutManager);
        // The adapter wraps trendingVideos itself, so later clear/addAll calls on that list show
        // up after notifyDataSetChanged without a new adapter.
        trendAdapter = new TrendAdapter(this, trendingVideos);
        mASearchRvTrendList.setAdapter(trendAdapter);
        // Added once here, since this adapter is never replaced.
        mASearchRvTrendList.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_divider));
        trendAdapter.notifyDataSetChanged();
        // Trending rows and keyword rows each get their own click listener over the same touch
        // wrapper.
        mASearchRvTrendList.addOnItemTouchListener(new RecyclerItemClickListener(this, new TrendVideoClickListener(TrendSearchActivity.this)));
        mASearchEdtSearchKeyword.addTextChangedListener(new TrendTextWatcher(TrendSearchActivity.this));
        mASearchEdtSearchKeyword.setOnEditorActionListener(new TrendEditorActionListener(TrendSearchActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The tag is ignored; errors are shown through displayMessage rather than a snackbar.
     */
    public void showError(int retrofitCallTag, String message) {
        hideLoader();
        displayMessage(message);
    }

    @OnClick(R.id.aSearch_ivBack)
    public void backClick(View view) {
        onBackPressed();
    }

    public void toggleListVisibility(int listState) {
        // Nonzero shows the keyword list and hides the trending label and list; zero shows the
        // trending label and list and hides the keyword list.
        if (listState != 0) {
            mASearchLblTrending.setVisibility(View.GONE);
            mASearchRvSearchList.setVisibility(View.VISIBLE);
            mASearchRvTrendList.setVisibility(View.GONE);
        } else {
            mASearchLblTrending.setVisibility(View.VISIBLE);
            mASearchRvSearchList.setVisibility(View.GONE);
            mASearchRvTrendList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loader.
     *
     * @param message string resource reference; not displayed
     */
    public void showLoader(int message) {
        mLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the general video list, which is handled by TrendVideoListCallback.
     */
    public void loadSearchResults() {
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.please_wait);
            apiService.getVideoList().enqueue(new TrendVideoListCallback(TrendSearchActivity.this));
        } else {
            showNetworkError();
        }
    }

    /**
     * Called from onCreate; showTrendingResults follows up with loadSearchResults, so trending
     * data is applied before the video list is requested.
     */
    public void loadTrending() {
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.please_wait);
            apiService.getTrending().enqueue(new TrendSearchCallback(TrendSearchActivity.this));
        } else {
            showNetworkError();
        }
    }

    /**
     * Hides the loader.
     */
    public void hideLoader() {
        // The null check lets this run after unbind has cleared the fields.
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
    }

    /**
     * Shows the no-internet error message.
     */
    public void showNetworkError() {
        hideLoader();
        displayMessage(getString(R.string.error_network_no_internet));
    }

    public void showTrendingResults(VideoResponse response) {
        hideLoader();
        trendingVideos.clear();
        // A null response, null data or empty data leave the trending list empty; the adapter is
        // still notified, so old rows disappear.
        if (response != null && response.getData() != null && response.getData().size() != 0)
            trendingVideos.addAll(response.getData());
        trendAdapter.notifyDataSetChanged();
        // The second request starts only after the trending results have been applied, which keeps
        // the two loads in order.
        loadSearchResults();
    }

    public void showKeywordResults(KeywordResponse response) {
        hideLoader();
        keywordResults.clear();
        if (response != null && response.getData() != null && response.getData().size() != 0)
            keywordResults.addAll(response.getData());
        // A new adapter over the same list is set on each call; the divider check below stops
        // duplicate decorations across these swaps.
        keywordAdapter = new SearchAdapter(this, keywordResults);
        mASearchRvSearchList.setAdapter(keywordAdapter);
        if (mASearchRvSearchList.getItemDecorationCount() == 0)
            mASearchRvSearchList.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_divider));
        keywordAdapter.notifyDataSetChanged();
    }
}
