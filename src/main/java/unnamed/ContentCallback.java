/*
 * Retrofit callback for the push-id request. A missing body, a body whose isSuccess is false and a
 * network failure each call showErrorSnackbar: with the HTTP code and a generic or server message,
 * or with 0 and the network-error string.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hi.statuscreations.R;
import com.hi.statuscreations.SplashActivity;

/**
 * Answer to the push-id report. Success needs nothing more; every error shows the RETRY snackbar.
 */
public class ContentCallback implements Callback<RequestResult> {

    public final SplashActivity activity;

    public ContentCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestResult> call, Response<RequestResult> response) {
        // Retrofit leaves body null on non-2xx answers, so HTTP errors land here with their code.
        if (response.body() == null) {
            activity.showErrorSnackbar(response.code(), activity.getString(R.string.something_went_wrong));
        } else if (!response.body().isSuccess()) {
            activity.showErrorSnackbar(response.code(), response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<RequestResult> call, Throwable error) {
        activity.showErrorSnackbar(0, activity.getString(R.string.error_network_client_error));
    }
}
