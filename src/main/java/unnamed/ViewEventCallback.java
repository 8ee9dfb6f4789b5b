/*
 * Retrofit callback for the view event sent from VideoDetailsActivity. It also provides error,
 * which VideoDetailsCallback uses too, to wrap a message in a RequestResult. Every path that does
 * not succeed ends in showRequestError with a result object, so that method receives one type
 * whatever went wrong.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hi.statuscreations.R;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * Answer of the view event: a counted view raises the count shown, anything else is reported.
 */
public class ViewEventCallback implements Callback<RequestResult> {

    public final VideoDetailsActivity activity;

    public ViewEventCallback(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestResult> call, Response<RequestResult> response) {
        // Only a present body that reports success raises the count. A body that reports failure
        // is passed to showRequestError as it is, so the server's message is the one shown.
        if (response.body() != null && response.body().isSuccess())
            activity.incrementViewCount(response.body());
        else
            activity.showRequestError(response.body() != null ? response.body()
                    : error(activity.getString(R.string.something_went_wrong)));
    }

    @Override
    public void onFailure(Call<RequestResult> call, Throwable throwable) {
        activity.showRequestError(error(activity.getString(R.string.error_network_client_error)));
    }

    /** A failed result carrying the given message. */
    public static RequestResult error(String message) {
        // Only the message field is filled in on the new result.
        RequestResult result = new RequestResult();
        result.message = message;
        return result;
    }
}
