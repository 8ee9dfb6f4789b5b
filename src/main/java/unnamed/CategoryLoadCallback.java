/*
 * Retrofit callback for the category request. A successful answer goes to showCategories; an HTTP
 * error passes its code and message to onLoadError, and a network or parse failure passes code 0
 * with the exception's message.
 */
package unnamed;

import com.hi.statuscreations.category.CategoryFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the categories and languages to CategoryFragment, or the error to onLoadError. Answers
 * that arrive after the fragment's view is gone are dropped.
 */
public class CategoryLoadCallback implements Callback<CategoryResponse> {
    public final CategoryFragment fragment;

    public CategoryLoadCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        // getView is null once onDestroyView has run, so showing data or an error then would work
        // on views no longer there.
        if (fragment.getView() == null)
            return;
        if (response.isSuccessful())
            fragment.showCategories(response.body());
        else
            fragment.onLoadError(response.code(), response.message());
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable error) {
        // Code 0 marks a failure with no HTTP answer.
        if (fragment.getView() != null)
            fragment.onLoadError(0, error.getMessage());
    }
}
