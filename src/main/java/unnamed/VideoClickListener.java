/*
 * Click handler bound to one history row's item. It deletes that video id from
 * WatchHistoryActivity's repository and asks the activity to load its list again, so the row
 * disappears through a full reload rather than an adapter removal.
 */
package unnamed;

import android.view.View;

import com.hi.statuscreations.local.WatchHistoryActivity;
import com.hi.statuscreations.local.WatchHistoryAdapter;

/**
 * The "remove" label of a history row: deletes the video from the history and rebuilds the list,
 * so the banners stay at every fourth position.
 */
public class VideoClickListener implements View.OnClickListener {
    public final WatchHistoryAdapter adapter;
    public final VideoResponse.VideoItem item;

    public VideoClickListener(WatchHistoryAdapter adapter, VideoResponse.VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        WatchHistoryActivity activity = (WatchHistoryActivity) WatchHistoryAdapter.getActivity(adapter);
        // Removal is by video id alone. Because video_id is UNIQUE in the table, this clears the
        // single row for that video.
        activity.videoRepository.remove(item.getId());
        activity.loadVideos();
    }
}
