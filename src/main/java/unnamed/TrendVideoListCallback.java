/*
 * Retrofit callback for the keywords request made from TrendSearchActivity. A parsed body goes to
 * showKeywordResults. A missing body and a transport failure both go to showError, with code 107
 * in either case and a different message string.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.search.TrendSearchActivity;

/**
 * Hands the keyword suggestions to the trend search screen.
 */
public class TrendVideoListCallback implements Callback<KeywordResponse> {

    public final TrendSearchActivity activity;

    public TrendVideoListCallback(TrendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<KeywordResponse> call, Response<KeywordResponse> response) {
        // Retrofit's body() is null for a non-2xx status, so server errors take the generic
        // message.
        if (response.body() != null) {
            activity.showKeywordResults(response.body());
        } else {
            activity.showError(107, activity.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailure(Call<KeywordResponse> call, Throwable error) {
        // onFailure covers errors such as no connection or a timeout, where no HTTP response
        // exists at all.
        activity.showError(107, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
    }
}
