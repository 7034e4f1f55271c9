/*
 * Handles the result of SearchActivity's tag search by writing straight into the activity's public
 * fields: progressBar, imageModels, noImagesText and imagesRecycler.
 */
package ads;

import android.view.View;

import com.prisanex.christianquotes.SearchActivity;
import com.prisanex.christianquotes.models.ImageMainModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the images found for SearchActivity's tag in its grid, or its empty text when there are
 * none or the call fails. The progress bar is hidden either way.
 */
public final class SearchResponseCallback implements Callback<ImageMainModel> {

    public final SearchActivity activity;

    public SearchResponseCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ImageMainModel> call, Response<ImageMainModel> response) {
        // Hidden first, so it disappears on every response, including error codes whose body is
        // null.
        activity.progressBar.setVisibility(View.GONE);
        ImageMainModel imageMainModel = response.body();
        // An HTTP error gives a null body, and an empty list counts as no result; both show the
        // empty text.
        if (imageMainModel != null && imageMainModel.getData() != null && imageMainModel.getData().size() > 0) {
            // Copied into a new list, so the adapter does not hold the response model's own list.
            activity.imageModels = new ArrayList<>(imageMainModel.getData());
            activity.noImagesText.setVisibility(View.GONE);
            activity.imagesRecycler.setAdapter(new ImagesAdapter(activity, activity.imageModels));
        } else {
            // The adapter is not replaced here, so results from an earlier search stay in the
            // grid.
            activity.noImagesText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ImageMainModel> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.noImagesText.setVisibility(View.VISIBLE);
    }
}
