/*
 * On pull-to-refresh, reloads the recent list from the fragment's ImageStore into its images field
 * and redisplays it.
 */
package app.images;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RecentImagesFragment fragment;

    public RecentRefreshListener(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        // Any exception is printed and swallowed before showImages runs, so a failed load leaves
        // the spinner running and the previous list in place.
        try {
            fragment.images = fragment.imageStore.getRecentImages();
            fragment.showImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
