package com.prisanex.christianquotes;

import androidx.fragment.app.n_2;
import androidx.viewpager.widget.ViewPager;

import app.images.FavoritesFragment;
import app.images.RecentImagesFragment;
import app.images.SavedImagesFragment;

/**
 * Refreshes the data of the page at position i, then syncs the navigation.
 */
public final class MainPageChangeListener implements ViewPager.h_2 {



    public final MainActivity mainActivity;

    public MainPageChangeListener(MainActivity mainActivity){

        this.mainActivity = mainActivity;
    }
    @Override
    public void a(float v, int i, int v1) { }

    @Override
    public void c(int i) {
        // Each fragment reloads from its own store, so changes made elsewhere show when its page
        // comes up; other fragment types only update the navigation.
        n_2 fragment = mainActivity.pagerAdapter.k(i);
        if (fragment instanceof FavoritesFragment) {
            FavoritesFragment favoritesFragment = (FavoritesFragment) fragment;
            favoritesFragment.loadFavorites();
        } else if (fragment instanceof SavedImagesFragment) {
            SavedImagesFragment savedImagesFragment = (SavedImagesFragment) fragment;
            savedImagesFragment.loadSaved();
        } else if (fragment instanceof RecentImagesFragment) {
            RecentImagesFragment recentImagesFragment = (RecentImagesFragment) fragment;
            // Recent images are read again into the fragment's list before showImages draws them.
            recentImagesFragment.images = recentImagesFragment.imageStore.getRecentImages();
            recentImagesFragment.showImages();
        }
        mainActivity.updateNavigationSelection();

    }

    @Override
    public void b(int i) { }

}
