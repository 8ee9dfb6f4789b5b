package unnamed;

import android.content.Intent;
import android.view.View;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * Receives events when user clicks on a related video item
 *
 */
public class VideoDetailsClickListener implements RecyclerItemClickListener.OnItemClickListener {

	public final VideoDetailsActivity activity;

	public VideoDetailsClickListener (final VideoDetailsActivity activity) {

		this.activity = activity;
	}

	/**
	 * Callback method to be invoked when an item in this RecyclerView has
	 * been clicked.
	 *
	 * @param view     The view that was clicked.
	 * @param position The position of the view in the list.
	 */
	@Override
	public void onItemClick (final View view, final int position) {

		// When offline, the click shows a message and does not navigate.
		if (NetworkUtils.isConnected(TheVideoStatusApp.getInstance())) {

			final Intent intent = new Intent(this.activity, VideoDetailsActivity.class);
			// The position indexes relatedVideos directly, so an out-of-range position throws.
			intent.putExtra("pass_video_data", this.activity.relatedVideos.get(position));
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			// Finishing first makes the new details screen replace this one instead of stacking on
			// top of it.
			this.activity.finish();
			this.activity.startActivity(intent);

		}
		else {

			this.activity.showMessage(this.activity.getString(R.string.no_internet_connection));
		}

	}
}
