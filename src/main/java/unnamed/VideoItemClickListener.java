/*
 * Opens VideoDetailsActivity for a tapped search result, sending the entry at that position of
 * SearchVideoActivity.videoList under "pass_video_data".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.hi.statuscreations.search.SearchVideoActivity;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * A tapped video opens its details.
 */
public class VideoItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final SearchVideoActivity activity;

    public VideoItemClickListener(SearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, VideoDetailsActivity.class);
        // The recycler position must index videoList. If that list is replaced, the rows must be
        // refreshed to match before taps arrive.
        intent.putExtra("pass_video_data", activity.videoList.get(position));
        activity.startActivity(intent);
    }
}
