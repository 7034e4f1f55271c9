/*
 * Page listener for the main ViewPager. When a page becomes selected, it gets that page's fragment
 * from the activity's pager adapter and refreshes it according to its fragment type. Scroll
 * callbacks do nothing.
 */
package com.prisanex.christianquotes;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.images.FavoritesFragment;
import app.images.RecentImagesFragment;
import app.images.SavedImagesFragment;

/**
 * Refreshes the data of the selected page, then syncs the navigation.
 */
public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {



    public final MainActivity mainActivity;

    public MainPageChangeListener(MainActivity mainActivity){

        this.mainActivity = mainActivity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment = mainActivity.pagerAdapter.getItem(position);
        if (fragment instanceof FavoritesFragment) {
            FavoritesFragment favoritesFragment = (FavoritesFragment) fragment;
            favoritesFragment.loadFavorites();
        } else if (fragment instanceof SavedImagesFragment) {
            SavedImagesFragment savedImagesFragment = (SavedImagesFragment) fragment;
            savedImagesFragment.loadSaved();
        } else if (fragment instanceof RecentImagesFragment) {
            RecentImagesFragment recentImagesFragment = (RecentImagesFragment) fragment;
            // The recent-images fragment is refreshed by hand: its list is re-read from its image
            // store before showImages redraws it, so swapping these two lines would redraw stale
            // data.
            recentImagesFragment.images = recentImagesFragment.imageStore.getRecentImages();
            recentImagesFragment.showImages();
        }
        // Runs for every selected page, including fragments of other types that got no refresh
        // above.
        mainActivity.updateNavigationSelection();

    }

    @Override
    public void onPageScrollStateChanged(int state) { }

}
