/*
 * Shows video search results for a keyword handed in through the launching Intent, with a second
 * list for keyword suggestions in the same screen area. Each resume calls refresh, which requests
 * the general video list. The callback objects enqueued here are given this activity, and
 * showKeywordResults, showVideoResults and showError take a response or message and update the
 * screen. showKeywordResults itself sends the search request for the original keyword. Every
 * request checks connectivity first, shows the loader and, when offline, goes to showNetworkError
 * instead. toggleListVisibility swaps which of the two RecyclerViews is shown, and the listeners
 * on the search box and rows receive the activity to drive these methods.
 */
package com.hi.statuscreations.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.search.adapter.SearchVideoAdapter;
import com.hi.statuscreations.search.adapter.VideoSearchAdapter;
import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.widget.CustomEditText;

import java.util.ArrayList;

import unnamed.DividerItemDecoration;
import unnamed.HostActivity;
import unnamed.KeywordResponse;
import unnamed.NetworkUtils;
import unnamed.RecyclerItemClickListener;
import unnamed.ScreenFragment;
import unnamed.SearchItemClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchVideoCallback;
import unnamed.SearchVideoEditorActionListener;
import unnamed.SearchVideoFocusChangeListener;
import unnamed.VideoItemClickListener;
import unnamed.VideoListCallback;
import unnamed.VideoResponse;
import unnamed.VideoSearchRequest;

/**
 * Search activity to allow user to search videos with provided keywords.
 */

public class SearchVideoActivity extends HostActivity implements ScreenFragment {

    @BindView(R.id.aSearch_ivBack)
    public ImageView mASearchIvBack;
    @BindView(R.id.aSearch_edtSearchKeyword)
    public CustomEditText mASearchEdtSearchKeyword;
    @BindView(R.id.aSearch_rvSearchList)
    public RecyclerView mASearchRvSearchList;
    @BindView(R.id.aSearch_rvVideoList)
    public RecyclerView mASearchRvVideoList;
    @BindView(R.id.aSearch_llSearchView)
    public RelativeLayout mASearchLlSearchView;
    @BindView(R.id.loader)
    public Loader mLoader;

    /* * Butter knife variable */
    public Unbinder unbinder;
    /* * Array list to save keyword list. */
    public ArrayList<KeywordResponse.Keyword> keywordList;
    /* * Array list to save videos search list. */
    public ArrayList<VideoResponse.VideoItem> videoList;
    /* * Keyword search adapter. */
    public VideoSearchAdapter keywordAdapter;
    /* * Video search adapter. */
    public SearchVideoAdapter videoAdapter;
    /**
     * The keyword this screen was opened for; later searches use its keyword, not the current text
     * in the search box.
     */
    public KeywordResponse.Keyword searchData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videosearch);
        unbinder = ButterKnife.bind(this);
        // getSerializableExtra returns null when the extra is missing, so the next line throws
        // unless the launching Intent carries "search_data".
        searchData = (KeywordResponse.Keyword) getIntent().getSerializableExtra("search_data");
        mASearchEdtSearchKeyword.setText(searchData.getKeyword());
        videoList = new ArrayList<>();
        keywordList = new ArrayList<>();
        firebaseAnalytics.setCurrentScreen(SearchVideoActivity.this, getResources().getString(R.string.search_video), null /* class override */);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvSearchList.setLayoutManager(mLayoutManager);
        // Both lists use the same touch-to-click wrapper, each with its own item listener that
        // receives the activity.
        mASearchRvSearchList.addOnItemTouchListener(new RecyclerItemClickListener(this, new SearchItemClickListener(SearchVideoActivity.this)));
        RecyclerView.LayoutManager mVideoLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvVideoList.setLayoutManager(mVideoLayoutManager);
        mASearchRvVideoList.addOnItemTouchListener(new RecyclerItemClickListener(this, new VideoItemClickListener(SearchVideoActivity.this)));
        mASearchEdtSearchKeyword.addTextChangedListener(new SearchTextWatcher(SearchVideoActivity.this));
        mASearchEdtSearchKeyword.setOnEditorActionListener(new SearchVideoEditorActionListener(SearchVideoActivity.this));
        mASearchEdtSearchKeyword.setOnFocusChangeListener(new SearchVideoFocusChangeListener(SearchVideoActivity.this));
    }

    @Override
    public void onResume() {
        // refresh runs on every resume, so returning to this screen reloads the list and hides the
        // keyboard each time.
        refresh();
        super.onResume();
    }

    public final void refresh() {
        loadVideoList();
        hideKeyboard(mASearchEdtSearchKeyword);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The call tag is not used; any failure just hides the loader and shows the message in a
     * snackbar anchored to the search view.
     */
    public void showError(int retrofitCallTag, String message) {
        hideLoader();
        showSnackbar(mASearchLlSearchView, message);
    }

    public void toggleListVisibility(int listState) {
        // Nonzero shows the keyword list and hides the videos; zero does the reverse, so exactly
        // one list is visible after each call.
        if (listState != 0) {
            mASearchRvSearchList.setVisibility(View.VISIBLE);
            mASearchRvVideoList.setVisibility(View.GONE);
        } else {
            mASearchRvSearchList.setVisibility(View.GONE);
            mASearchRvVideoList.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.aSearch_ivBack)
    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * The message resource is not used; only the loader's visibility changes.
     */
    public void showLoader(int message) {
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        // The null check lets this run after unbind has cleared the view fields.
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
    }

    public void showNetworkError() {
        hideLoader();
        // Clears the videos so a stale list is not shown offline; the adapter exists only once
        // showVideoResults has run, hence the null check.
        videoList.clear();
        showToast(R.string.error_network_no_internet);
        if (videoAdapter != null)
            videoAdapter.notifyDataSetChanged();
    }

    public void showKeywordResults(KeywordResponse response) {
        hideLoader();
        // Searches with the keyword from the Intent, and the request goes out before the
        // suggestions below are filled in.
        VideoSearchRequest data = new VideoSearchRequest();
        data.setKeyword(searchData.getKeyword());
        hideKeyboard(mASearchEdtSearchKeyword);
        loadVideos(data);
        keywordList.clear();

        // A null response, null data or an empty list all leave the suggestions empty rather than
        // failing.
        if (response != null && response.getData() != null && response.getData().size() != 0)
            keywordList.addAll(response.getData());
        // A new adapter is built on each call, over the same list object.
        keywordAdapter = new VideoSearchAdapter(this, keywordList);
        mASearchRvSearchList.setAdapter(keywordAdapter);
        // The RecyclerView keeps its decorations across adapter swaps, so without this check each
        // call would add another divider.
        if (mASearchRvSearchList.getItemDecorationCount() == 0)
            mASearchRvSearchList.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_divider));
        keywordAdapter.notifyDataSetChanged();
    }

    public void showVideoResults(VideoResponse response) {
        hideLoader();
        videoList.clear();

        // With results, the video list is forced visible. With none, the message is shown, both
        // lists keep their current visibility, and an empty adapter is still set below.
        if (response != null && response.getData() != null && response.getData().size() != 0) {
            mASearchRvSearchList.setVisibility(View.GONE);
            mASearchRvVideoList.setVisibility(View.VISIBLE);
            videoList.addAll(response.getData());
        } else
            displayMessage("No data found");

        videoAdapter = new SearchVideoAdapter(this, videoList);
        ((SimpleItemAnimator) mASearchRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        mASearchRvVideoList.setAdapter(videoAdapter);
        if (mASearchRvVideoList.getItemDecorationCount() == 0)
            mASearchRvVideoList.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_divider));
        HostActivity.animateList(mASearchRvVideoList);
    }

    public void loadVideoList() {
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.please_wait);
            // Fetches the general video list here, not a keyword search.
            apiService.getVideoList().enqueue(new VideoListCallback(SearchVideoActivity.this));
        } else {
            showNetworkError();
        }
    }

    public void loadVideos(VideoSearchRequest data) {
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.please_wait);
            apiService.searchVideos(data).enqueue(new SearchVideoCallback(SearchVideoActivity.this));
        } else {
            showNetworkError();
        }
    }
}
