/*
 * Every end of a Fresco image request, success, failure or cancellation, goes through
 * hideProgressBar, which changes FullImagesActivity's public progressBar field. Prefetch requests
 * report here too, so a finished prefetch also hides the bar.
 */
package listener;

import android.view.View;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.prisanex.christianquotes.FullImagesActivity;

/**
 * Hides FullImagesActivity's progress bar when an image request ends, whether it succeeded,
 * failed or was cancelled. The pipeline may report on a background thread, so the view is changed
 * on the UI thread.
 */
public class ImageRequestListener extends BaseRequestListener {

    public final FullImagesActivity activity;

    public ImageRequestListener(FullImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        hideProgressBar();
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        hideProgressBar();
    }

    @Override
    public void onRequestCancellation(String requestId) {
        hideProgressBar();
    }

    public void hideProgressBar() {
        // Setting GONE more than once does no harm, so requests ending in any order all leave the
        // bar hidden.
        activity.runOnUiThread(() -> activity.progressBar.setVisibility(View.GONE));
    }
}
