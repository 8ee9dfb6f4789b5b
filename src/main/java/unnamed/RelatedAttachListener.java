/*
 * Listens to rows of the details screen's related list being attached and detached.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * Watches the related rows coming and going. The rows hold no player, so nothing is to be done.
 */
public class RelatedAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final VideoDetailsActivity activity;

    public RelatedAttachListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
