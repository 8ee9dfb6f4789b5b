/*
 * Retrofit callback for one page of the home feed. It first drops the answer if the fragment no
 * longer has a view. It then sorts the answer into an HTTP failure, a failure reported by the
 * server, or a success.
 */
package unnamed;

import com.hi.statuscreations.category.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a page of videos to HomeFragment, or the error to onLoadError. Answers that arrive after
 * the fragment's view is gone are dropped.
 */
public class VideoLoadCallback implements Callback<VideoResponse> {
    public final HomeFragment fragment;

    public VideoLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
        // Without this check, a late answer would touch the views of a fragment whose layout is
        // already destroyed.
        if (fragment.getView() == null)
            return;
        VideoResponse body = response.body();
        // A null body reports the HTTP status and reason phrase. A body that is not successful
        // keeps the HTTP code but uses the server's own message.
        if (body == null)
            fragment.onLoadError(response.code(), response.message());
        else if (!body.isSuccess())
            fragment.onLoadError(response.code(), body.getMessage());
        else
            fragment.onVideosLoaded(body);
    }

    @Override
    public void onFailure(Call<VideoResponse> call, Throwable error) {
        // 0 is passed as the code because a transport failure has no HTTP status.
        if (fragment.getView() != null)
            fragment.onLoadError(0, error.getMessage());
    }
}
