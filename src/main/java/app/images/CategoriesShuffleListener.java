/*
 * Pull-to-refresh handler that shuffles the fragment's images list in place and then calls
 * showImages. Any exception, for example from a null list, is printed rather than thrown.
 */
package app.images;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;

public final class CategoriesShuffleListener implements SwipeRefreshLayout.OnRefreshListener
{
	public final LatestImagesFragment fragment;

	public CategoriesShuffleListener(LatestImagesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		try
		{
			Collections.shuffle(fragment.images);
			fragment.showImages();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
