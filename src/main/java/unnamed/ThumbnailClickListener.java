/*
 * Opens the details screen when the thumbnail of a watch history row is tapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hi.statuscreations.local.WatchHistoryAdapter;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * Opens the details of a history row's video.
 */
public class ThumbnailClickListener implements View.OnClickListener {
    /**
     * Only used to reach its activity through WatchHistoryAdapter.getActivity.
     */
    public final WatchHistoryAdapter adapter;
    public final VideoResponse.VideoItem item;

    public ThumbnailClickListener(WatchHistoryAdapter adapter, VideoResponse.VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Activity activity = WatchHistoryAdapter.getActivity(adapter);
        Intent intent = new Intent(activity, VideoDetailsActivity.class);
        // The row's own item goes as the extra, so the details screen opens the same video the row
        // shows.
        intent.putExtra("pass_video_data", item);
        activity.startActivity(intent);
    }
}
