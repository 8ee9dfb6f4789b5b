/*
 * Butterknife click listener that forwards each click its debouncing base class accepts to
 * VideoDetailsActivity.onViewClicked. The activity branches on the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.hi.statuscreations.videodetails.VideoDetailsActivity;
import com.hi.statuscreations.videodetails.VideoDetailsActivity_ViewBinding;

/**
 * Sends clicks to the activity through Butterknife's debouncing listener, so taps in quick
 * succession after the first are dropped.
 */
public class VideoDetailsViewClickListener extends DebouncingOnClickListener {
    public final VideoDetailsActivity activity;
    public final VideoDetailsActivity_ViewBinding binding;

    public VideoDetailsViewClickListener(VideoDetailsActivity_ViewBinding binding, VideoDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // doClick runs only for clicks the base class lets through, and the view is passed on
        // unchanged.
        this.activity.onViewClicked(view);
    }
}
