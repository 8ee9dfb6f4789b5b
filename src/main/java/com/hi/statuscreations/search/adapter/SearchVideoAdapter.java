/*
 * Reuses TrendAdapter's rows and binding unchanged; it only narrows the constructor's context to
 * SearchVideoActivity.
 */
package com.hi.statuscreations.search.adapter;

import com.hi.statuscreations.search.SearchVideoActivity;

import java.util.ArrayList;

import unnamed.VideoResponse;

/**
 * The found videos of the keyword search, in the same rows as the trending videos.
 */
public class SearchVideoAdapter extends TrendAdapter {

    public SearchVideoAdapter(SearchVideoActivity context, ArrayList<VideoResponse.VideoItem> items) {
        super(context, items);
    }
}
