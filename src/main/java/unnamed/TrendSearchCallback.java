/*
 * Turns the Retrofit result of a trending-video request into one activity call: the parsed
 * response on success, otherwise showError with code 107 and a message chosen by failure kind.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.search.TrendSearchActivity;

public class TrendSearchCallback implements Callback<VideoResponse> {

    public final TrendSearchActivity activity;

    public TrendSearchCallback(TrendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
        if (response.body() != null) {
            if (response.body().isSuccess()) {
                activity.showTrendingResults(response.body());
            } else {
                // The body parsed but reports failure, so the server's own message is shown.
                activity.showError(107, response.body().getMessage());
            }
        } else {
            // A null body, as Retrofit gives for a non-2xx status, falls back to the generic
            // string.
            activity.showError(107, activity.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailure(Call<VideoResponse> call, Throwable error) {
        // Transport or conversion failures take the string from the app instance rather than the
        // activity.
        activity.showError(107, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
    }
}
