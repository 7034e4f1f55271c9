/*
 * Answers a pull-to-refresh on the random grid by shuffling the fragment's current images in place
 * and redisplaying them, without fetching anything.
 */
package app.images;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;

public final class RandomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RandomImagesFragment fragment;

    public RandomRefreshListener(RandomImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        // A null images list makes the shuffle throw. The exception is printed and swallowed,
        // which also skips showImages, so the refresh indicator is not cleared by this path.
        try {
            Collections.shuffle(fragment.images);
            fragment.showImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
