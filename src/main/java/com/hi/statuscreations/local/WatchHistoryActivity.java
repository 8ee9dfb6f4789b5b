/*
 * Shows the watch history from VideoRepository with banner ads mixed in, in the order getAll
 * returns it. The adapter and the list are made once in onCreate. The list is rebuilt in
 * loadVideos on every onResume, so it stays current after returning from another screen. items
 * holds two kinds of entries, AdView and VideoItem, which WatchHistoryAdapter must tell apart.
 */
package com.hi.statuscreations.local;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.hi.statuscreations.R;

import java.util.ArrayList;

import unnamed.HostActivity;
import unnamed.VideoRepository;
import unnamed.VideoResponse;

/**
 * The videos the user watched, newest first, with a banner ad at positions 0, 4, 8...
 */
public class WatchHistoryActivity extends HostActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Mixed list: AdView objects and VideoItem objects; the adapter holds this same instance.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public WatchHistoryAdapter adapter;
    public VideoRepository videoRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_history);
        setupToolbar((Toolbar) findViewById(R.id.aHistory_toolbar), getString(R.string.watch_history_title));
        recyclerView = findViewById(R.id.aHistory_rvVideos);
        emptyView = findViewById(R.id.aHistory_txtEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The repository is created before the adapter; onResume, which uses both, always runs
        // after onCreate.
        videoRepository = new VideoRepository(this);
        adapter = new WatchHistoryAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Videos watched from the details screen in the meantime show up on return.
        loadVideos();
    }

    /**
     * Rebuilds the adapter's list from the database: a new banner before every third video.
     */
    public void loadVideos() {
        // Cleared in place because the adapter holds this exact list.
        items.clear();
        for (VideoResponse.VideoItem video : videoRepository.getAll()) {
            // An ad goes in whenever the list size is a multiple of 4, so ads sit at 0, 4, 8 with
            // three videos between them. For 5 videos the list is ad, v, v, v, ad, v, v. No videos
            // means no ads and the empty view shows.
            if (items.size() % 4 == 0) {
                // A new banner is made and loaded on every rebuild.
                AdView adView = new AdView(this, getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);
                adView.loadAd();
                items.add(adView);
            }
            items.add(video);
        }
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
