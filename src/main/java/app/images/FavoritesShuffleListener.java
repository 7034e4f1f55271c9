/*
 * Pull-to-refresh handler that shuffles the favorites list in place and calls showFavorites, which
 * builds a new adapter and stops the spinner. If an exception occurs, for example from a null
 * list, it is printed and showFavorites is not reached.
 */
package app.images;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;

public final class FavoritesShuffleListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final FavoritesFragment fragment;

    public FavoritesShuffleListener(FavoritesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        try
        {
            Collections.shuffle(fragment.images);
            fragment.showFavorites();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
