/*
 * Handles pull-to-refresh on the saved grid by calling loadSaved, which re-checks permissions and
 * reloads the downloaded images.
 */
package app.images;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SavedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SavedImagesFragment fragment;

    public SavedRefreshListener(SavedImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        // Any exception is printed and dropped, so a failed reload leaves the spinner showing.
        try {
            fragment.loadSaved();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
