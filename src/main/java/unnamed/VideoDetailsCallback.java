/*
 * Retrofit callback for VideoDetailsActivity's details request. Only a successful body with at
 * least one video fills the title and views labels. Every other outcome reaches showRequestError
 * as a RequestResult: either the server's own body or one built by ViewEventCallback.error.
 */
package unnamed;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hi.statuscreations.R;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * Answer of loadVideoDetails: hides the loader and shows the answered video's title and views.
 */
public class VideoDetailsCallback implements Callback<VideoResponse> {

    public final VideoDetailsActivity activity;

    public VideoDetailsCallback(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
        VideoResponse body = response.body();
        // All four checks must pass before get(0). A null body, a failed flag, a null list or an
        // empty list each take the error branch. Videos after the first are ignored.
        if (body != null && body.isSuccess() && body.getData() != null && !body.getData().isEmpty()) {
            VideoResponse.VideoItem video = body.getData().get(0);
            activity.mLoader.setVisibility(View.GONE);
            activity.mADetailsTxtVideoTitleDetails.setText(video.getTitle());
            // views is a string from the server, so "920" is shown as "920 views".
            activity.mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%s views", video.getViews()));
        } else
            activity.showRequestError(body != null ? body
                    : ViewEventCallback.error(activity.getString(R.string.something_went_wrong)));
    }

    @Override
    public void onFailure(Call<VideoResponse> call, Throwable throwable) {
        activity.showRequestError(ViewEventCallback.error(activity.getString(R.string.error_network_client_error)));
    }
}
