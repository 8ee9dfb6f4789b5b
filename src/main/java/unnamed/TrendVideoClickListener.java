/*
 * Opens VideoDetailsActivity for a tapped row of the trending list, passing the matching element
 * of activity.trendingVideos under "pass_video_data".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.hi.statuscreations.search.TrendSearchActivity;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * A tapped trending video opens its details.
 */
public class TrendVideoClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final TrendSearchActivity activity;

    public TrendVideoClickListener(TrendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, VideoDetailsActivity.class);
        // VideoItemClickListener uses the same "pass_video_data" key, so both lists hand the
        // details screen one kind of extra. position must be a valid index into trendingVideos.
        intent.putExtra("pass_video_data", activity.trendingVideos.get(position));
        activity.startActivity(intent);
    }
}
