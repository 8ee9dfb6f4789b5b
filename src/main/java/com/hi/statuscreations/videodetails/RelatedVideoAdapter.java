/*
 * Reuses TrendAdapter's rows and binding unchanged for the details screen's related list; only the
 * constructor's context type is narrowed.
 */
package com.hi.statuscreations.videodetails;

import com.hi.statuscreations.search.adapter.TrendAdapter;

import java.util.ArrayList;

import unnamed.VideoResponse;

/**
 * Rows of the related videos on the details screen, the same rows as the trending videos. Taps are
 * handled by the list's RecyclerItemClickListener.
 */
public class RelatedVideoAdapter extends TrendAdapter {

    public RelatedVideoAdapter(VideoDetailsActivity activity, ArrayList<VideoResponse.VideoItem> videos) {
        super(activity, videos);
    }
}
