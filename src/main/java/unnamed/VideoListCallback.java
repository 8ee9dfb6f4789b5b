/*
 * Retrofit callback for the keyword list requested by SearchVideoActivity. It follows the same
 * three paths as TrendVideoListCallback but reports its errors with code 106.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.search.SearchVideoActivity;

/**
 * Hands the keyword list to the video search screen, which then searches its keyword.
 */
public class VideoListCallback implements Callback<KeywordResponse> {

    public final SearchVideoActivity activity;

    public VideoListCallback(SearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<KeywordResponse> call, Response<KeywordResponse> response) {
        // A null body covers non-2xx answers and shows the generic message, while onFailure shows
        // the network message. Both use the same code.
        if (response.body() != null) {
            activity.showKeywordResults(response.body());
        } else {
            activity.showError(106, activity.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailure(Call<KeywordResponse> call, Throwable error) {
        activity.showError(106, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
    }
}
