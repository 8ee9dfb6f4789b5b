/*
 * Handles the reply to the related videos request on the details screen. A successful body is
 * shown as the related list; every other outcome is reported through showError.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hi.statuscreations.R;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * Answer of the related videos request: the list, or the error on the details screen.
 */
public class RelatedVideosCallback implements Callback<VideoResponse> {

    public final VideoDetailsActivity activity;

    public RelatedVideosCallback(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
        // A null body, for example from an error status, falls back to the generic message; a body
        // whose success is false shows the server's message.
        if (response.body() != null && response.body().isSuccess())
            activity.showRelatedVideos(response.body());
        else
            activity.showError(108, response.body() != null ? response.body().getMessage()
                    : activity.getString(R.string.something_went_wrong));
    }

    @Override
    public void onFailure(Call<VideoResponse> call, Throwable throwable) {
        // Transport failures, such as no connection or a timeout, always get the network error
        // text.
        activity.showError(108, activity.getString(R.string.error_network_client_error));
    }
}
