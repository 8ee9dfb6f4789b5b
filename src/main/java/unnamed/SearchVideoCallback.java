package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.search.SearchVideoActivity;

/**
 * {@link Callback} to handle search video api response
 *
 */
public class SearchVideoCallback implements Callback<VideoResponse> {

    public final SearchVideoActivity activity;


    public SearchVideoCallback(final SearchVideoActivity activity) {

        this.activity = activity;
    }


    /**
     * This method is called when request gets a response of API call
     *
     * @param call     Request calls
     * @param response Holds the response sent by the server
     */
    @Override
    public void onResponse(final Call<VideoResponse> call, final Response<VideoResponse> response) {

        // A null body gets the generic error, while a body with success false shows the server's
        // own message.
        if (null != response.body()) {

            if (response.body().isSuccess()) {

                this.activity.showVideoResults(response.body());

            }
            else {

                // All three error paths pass the same code 106, so they differ only in the text.
                this.activity.showError(106, response.body().getMessage());
            }

        }
        else {

            this.activity.showError(106, this.activity.getString(R.string.something_went_wrong));
        }
    }


    /**
     * This method is called if the request gets failed with an error
     *
     * @param call      Request calls.
     * @param throwable Holds the error got during request
     */
    @Override
    public void onFailure(final Call<VideoResponse> call, final Throwable throwable) {

        // A transport failure reads its text through the application instance, not through the
        // activity.
        this.activity.showError(106, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
    }
}
