/*
 * Runs the main screen: a six-page ViewPager of image lists, driven by a NavigationTabBar and
 * mirrored by the navigation drawer, plus banner and interstitial ads from whichever network the
 * shared Constant.adsModel names. onCreate builds the pager, tabs and drawer, runs the first-run
 * and install-referrer steps, then loads a banner and an interstitial. showAdThenOpen stores the
 * chosen item's position and may show the cached interstitial first; openSelectedImages then opens
 * that item, either at once or after the Facebook ad is dismissed. Loaded interstitials live in
 * static Constant fields, and a new one is requested after each use.
 */
package com.prisanex.christianquotes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;
import com.prisanex.christianquotes.setwall.AutoWallpaperSettingsActivity;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

import adnetwork.AdNetworkCheck;

import ads.AdsActivity;
import ads.DismissAndFinishListener;
import ads.DismissDialogListener;
import ads.InstallReferrerListener;
import ads.NavigationTabListener;
import ads.StartupTask;

import app.images.CategoriesFragment;
import app.images.FavoritesFragment;
import app.images.LatestImagesFragment;
import app.images.RandomImagesFragment;
import app.images.RecentImagesFragment;
import app.images.SavedImagesFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AdsActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate; onResume and openSelectedImages read the current page's fragment
     * through it, and onResume skips its refresh while it is still null.
     */
    public MainPagerAdapter pagerAdapter;
    public NavigationTabBar tabBar;
    public ViewPager viewPager;
    /**
     * Only one of the two banners is created, depending on the configured network, so lifecycle
     * methods check each one for null before using it.
     */
    public com.google.android.gms.ads.AdView adMobBanner;
    public AdView fbBannerAd;
    /**
     * Links showAdThenOpen and openSelectedImages, because the open can run later from an ad
     * callback that carries no position of its own.
     */
    public int selectedItemPosition;

    /**
     * Builds an anchored adaptive AdMob banner as wide as the screen in dp and puts it in the
     * banner container, replacing anything already there.
     */
    public final void loadBannerAd() {
        LinearLayout containerView = findViewById(R.id.linearAdsBanner);
        // Cleared even when the network check fails, so the container is left empty when offline.
        containerView.removeAllViews();
        if (Constant.isNetworkAvailable(this)) {
            adMobBanner = new com.google.android.gms.ads.AdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Screen width in dp: 1080 pixels at density 2.75 gives 392.7, which the int cast
            // truncates to 392.
            int adWidth = (int) (widthPixels / density);
            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adMobBanner.setAdSize(adSize);
            adMobBanner.setAdUnitId(Constant.adsModel.getDataModel().getAdmob_add_banner());
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            containerView.addView(adMobBanner);
            adMobBanner.loadAd(adRequest);
        }
    }

    /**
     * Requests a fresh interstitial from the network that adsModel names and keeps it in a static
     * Constant field, where showAdThenOpen looks for it. Nothing is requested offline, when
     * adsModel is null or when its status is false; exceptions are printed and swallowed.
     */
    public final void loadInterstitialAd() {
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                try {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = builder.build();
                    // The load finishes asynchronously; on failure the cached ad is cleared so
                    // showAdThenOpen falls back to opening directly, and on success it is cached
                    // with MainAdCallback attached.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Constant.adsModel.getDataModel().getAdmob_full_screen(), adRequest, new InterstitialLoadCallback(this) {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("TAG", loadAdError.toString());
                            Constant.admobInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            Constant.admobInterstitialAd = interstitialAd;
                            Log.i("TAG", "onAdLoaded");
                            // Attached before the ad can be shown, so full-screen events of each
                            // cached AdMob ad go to MainAdCallback.
                            MainAdCallback fullScreenContentCallback = new MainAdCallback(this);
                            Constant.admobInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                try {
                    // The previous Facebook interstitial is destroyed before the static field is
                    // replaced, so at most one is held there.
                    if (Constant.facebookInterstitialAd != null) {
                        Constant.facebookInterstitialAd.destroy();
                    }
                    Constant.facebookInterstitialAd = new InterstitialAd(this, Constant.adsModel.getDataModel().getFb_full_screen());
                    // Load and display events go to interstitialListener, whose dismiss handler
                    // opens the chosen item and starts the next load.
                    Constant.facebookInterstitialAd.loadAd(Constant.facebookInterstitialAd.buildLoadAdConfig().withAdListener(this.interstitialListener).build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows an interstitial on the first call and on each call whose counter is a multiple of
     * Constant.adInterval, if the network, adsModel and status checks pass; every other case opens
     * the item at once. With adInterval 3, counters 0, 3 and 6 try an ad while 1, 2, 4 and 5 open
     * directly.
     */
    public final void showAdThenOpen(int position) {
        // Stored before any ad is shown, because the item may be opened later by an ad callback.
        this.selectedItemPosition = position;
        if ((Constant.adCounter == 0 || Constant.adCounter % Constant.adInterval == 0) && Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                com.google.android.gms.ads.interstitial.InterstitialAd admobAd = Constant.admobInterstitialAd;
                // When the AdMob ad is shown, this method does not open the item itself.
                if (admobAd != null) {
                    admobAd.show(this);
                } else {
                    // No ad is ready: open immediately and request one for the next call that is
                    // due.
                    openSelectedImages();
                    loadInterstitialAd();
                }
            } else if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                // The Facebook ad must be loaded and not invalidated; after it is shown, its
                // dismissal opens the item through interstitialListener.
                if (Constant.facebookInterstitialAd != null && Constant.facebookInterstitialAd.isAdLoaded() && !Constant.facebookInterstitialAd.isAdInvalidated()) {
                    Constant.facebookInterstitialAd.show();
                } else {
                    openSelectedImages();
                    loadInterstitialAd();
                }
            } else {
                // Neither known network is configured, so the item opens without an ad.
                openSelectedImages();
            }
        } else {
            openSelectedImages();
        }
        // Counted on every call, whether or not an ad was shown, so the interval counts item
        // openings rather than ads.
        Constant.adCounter++;
    }

    /**
     * With the drawer open, back only closes it; otherwise a full-screen exit dialog with a native
     * ad appears, and its Yes and No buttons are handled by DismissAndFinishListener and
     * DismissDialogListener.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.AdsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_layout);
        // Not cancelable, so back and outside taps leave it open and only the two buttons act on
        // it.
        dialog.setCancelable(false);
        dialog.show();
        // The dialog fills the window. This runs after show().
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView title = dialog.findViewById(R.id.txtTileDialog);
        TextView txtMessageDialog = dialog.findViewById(R.id.txtMessageDialog);
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        Button btnPositive = dialog.findViewById(R.id.btnPositive);
        LinearLayout adContainer = dialog.findViewById(R.id.linearAdsBanner);
        // Fills the banner container inside the dialog's layout, not the activity's own banner
        // container.
        loadNativeAd(adContainer, this);
        title.setText("Exit");
        txtMessageDialog.setText("Are you sure want to exit from app?");
        btnPositive.setText("Yes");
        btnNegative.setText("No");
        btnPositive.setOnClickListener(new DismissAndFinishListener(this, dialog));
        btnNegative.setOnClickListener(new DismissDialogListener(dialog));
    }

    /**
     * Resumes the AdMob banner and reloads the visible page when it shows data that may have
     * changed while away: favorites, saved images, or the recent list read again from its
     * imageStore. Other pages keep what they had.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.adMobBanner != null) {
            this.adMobBanner.resume();
        }
        if (this.pagerAdapter != null) {
            // getItem returns the instance held by the adapter rather than creating a fragment, so
            // the refresh acts on that instance.
            Fragment fragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
            if (fragment instanceof FavoritesFragment) {
                ((FavoritesFragment) fragment).loadFavorites();
            } else if (fragment instanceof SavedImagesFragment) {
                ((SavedImagesFragment) fragment).loadSaved();
            } else if (fragment instanceof RecentImagesFragment) {
                RecentImagesFragment recentFragment = (RecentImagesFragment) fragment;
                recentFragment.images = recentFragment.imageStore.getRecentImages();
                recentFragment.showImages();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wallpaper_main_activity);
        Toolbar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        // The runner is built with this activity and no reference to it is kept.
        new StartupTask.Runner(this);
        this.viewPager = findViewById(R.id.vp_horizontal_ntb);
        this.pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // Both arrays are read at indexes 0 to 5 below, so each needs at least six entries, and
        // each color must be a string Color.parseColor accepts.
        String[] colors = getResources().getStringArray(R.array.tab_colors);
        String[] tabTitles = getResources().getStringArray(R.array.tab_titles);
        this.tabBar = findViewById(R.id.ntb_horizontal);
        ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        NavigationTabBar.Model.Builder categoriesBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_categories_icon), Color.parseColor(colors[0]));
        categoriesBuilder.title(tabTitles[0]);
        models.add(categoriesBuilder.build());
        NavigationTabBar.Model.Builder latestBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_latest_icon), Color.parseColor(colors[1]));
        latestBuilder.title(tabTitles[1]);
        models.add(latestBuilder.build());
        NavigationTabBar.Model.Builder randomBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_random_icon), Color.parseColor(colors[2]));
        randomBuilder.title(tabTitles[2]);
        models.add(randomBuilder.build());
        NavigationTabBar.Model.Builder recentBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_recent_icon), Color.parseColor(colors[3]));
        recentBuilder.title(tabTitles[3]);
        models.add(recentBuilder.build());
        NavigationTabBar.Model.Builder favoritesBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_favorite_icon), Color.parseColor(colors[4]));
        favoritesBuilder.title(tabTitles[4]);
        models.add(favoritesBuilder.build());
        NavigationTabBar.Model.Builder savedBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_saved_icon), Color.parseColor(colors[5]));
        savedBuilder.title(tabTitles[5]);
        models.add(savedBuilder.build());
        // The model order must match the positions returned by MainPagerAdapter.getItem, 0 to 5.
        this.tabBar.setModels(models);
        this.tabBar.setViewPager(this.viewPager);
        // Start on the second tab
        this.tabBar.setModelIndex(1);
        // Syncs the drawer check mark and toolbar title with the pager's page after setModelIndex
        // has moved it.
        updateNavigationSelection();
        this.tabBar.setBehaviorEnabled(true);
        this.tabBar.setOnTabBarSelectedIndexListener(new NavigationTabListener());
        this.tabBar.setOnPageChangeListener(new MainPageChangeListener(this));
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The privacy policy shows on the first start that has network; the flag is cleared only
        // then, so an offline first start leaves it for a later start.
        boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);
        if (Constant.isNetworkAvailable(this) && isFirstRun) {
            Constant.showPrivacyPolicy(this);
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
        }
        // Only read here; while the stored flag stays false, the referrer lookup runs again on
        // each start that has network.
        boolean isLoaded = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isLoaded", false);
        if (Constant.isNetworkAvailable(this) && !isLoaded) {
            // Connect to the Play Store install referrer service
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            InstallReferrerListener referrerListener = new InstallReferrerListener(this);
            // The client reports its outcome code to the listener.
            try {
                referrerClient.startConnection(referrerListener);
            } catch (SecurityException e) {
                // No permission to bind the service.
                referrerListener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR);
            }
        }
        // The banner uses the same gate and network choice as the interstitial; exceptions are
        // printed so onCreate still goes on to load the interstitial.
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                try {
                    loadBannerAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                try {
                    LinearLayout adContainer = findViewById(R.id.linearAdsBanner);
                    adContainer.removeAllViews();
                    if (Constant.isNetworkAvailable(this)) {
                        // Fixed 50 dp high banner, unlike the adaptive width used for AdMob.
                        this.fbBannerAd = new AdView(this, Constant.adsModel.getDataModel().getFb_add_banner(), AdSize.BANNER_HEIGHT_50);
                        adContainer.addView(this.fbBannerAd);
                        this.fbBannerAd.loadAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Called outside the banner gate because loadInterstitialAd makes its own network and
        // status checks.
        loadInterstitialAd();
    }

    @Override
    public final void onPause() {
        // Paused before the superclass call, mirroring onResume, which resumes it after its own
        // superclass call.
        if (this.adMobBanner != null) {
            this.adMobBanner.pause();
        }
        super.onPause();
    }

    /**
     * Destroys both banners and the static admobAd and fbAd, setting those statics to null; the
     * cached interstitials in admobInterstitialAd and facebookInterstitialAd are not touched here.
     */
    @Override
    public final void onDestroy() {
        if (this.adMobBanner != null) {
            this.adMobBanner.destroy();
        }
        if (this.fbBannerAd != null) {
            this.fbBannerAd.destroy();
        }
        if (Constant.admobAd != null) {
            Constant.admobAd.destroy();
            Constant.admobAd = null;
        }
        if (Constant.fbAd != null) {
            Constant.fbAd.destroy();
            Constant.fbAd = null;
        }
        super.onDestroy();
    }

    /**
     * Checks the drawer item at the pager's position and copies its title to the toolbar;
     * positions outside 0 to 5 change nothing. The drawer menu's first six items must follow the
     * tab order.
     */
    public final void updateNavigationSelection() {
        int position = this.viewPager.getCurrentItem();
        if (position >= 0 && position <= 5) {
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.getMenu().getItem(position).setChecked(true);
            // The title is updated only when getSupportActionBar() returns non-null.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(navigationView.getMenu().getItem(position).getTitle());
            }
        }
    }

    /**
     * The first six drawer items are the tabs in page order (as updateNavigationSelection reads
     * them) and select their page; the privacy and auto wallpaper items open their screens. The
     * drawer closes either way.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_privacy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        } else if (item.getItemId() == R.id.action_auto_wallpaper) {
            startActivity(new Intent(this, AutoWallpaperSettingsActivity.class));
        } else {
            Menu menu = ((NavigationView) findViewById(R.id.nav_view)).getMenu();
            // Compares by identity with the first six items, so any other item that is neither
            // privacy nor auto wallpaper matches none and only closes the drawer.
            for (int i = 0; i < 6; i++) {
                if (menu.getItem(i) == item) {
                    this.viewPager.setCurrentItem(i);
                }
            }
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the item at selectedItemPosition on the current page: the categories page starts
     * ImagesByCategoriesActivity with that category, each image page starts FullImagesActivity
     * with its whole list and the position, and any other fragment type opens nothing.
     */
    public final void openSelectedImages() {
        Intent intent;
        Fragment fragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
        if (fragment instanceof CategoriesFragment) {
            Intent categoryIntent = new Intent(this, ImagesByCategoriesActivity.class);
            // selectedItemPosition must be a valid index into the categories list or the lookup
            // fails.
            categoryIntent.putExtra("categoryItemModel", ((CategoriesFragment) fragment).categories.get(this.selectedItemPosition));
            startActivity(categoryIntent);
            return;
        }
        if (fragment instanceof LatestImagesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            // The whole list is passed, with the chosen index added after the branches as
            // selectedPosition.
            intent.putExtra("imageModelList", ((LatestImagesFragment) fragment).images);
        } else if (fragment instanceof RandomImagesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((RandomImagesFragment) fragment).images);
        } else if (fragment instanceof RecentImagesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((RecentImagesFragment) fragment).images);
        } else if (fragment instanceof FavoritesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((FavoritesFragment) fragment).images);
        } else if (fragment instanceof SavedImagesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((SavedImagesFragment) fragment).images);
        } else {
            return;
        }
        intent.putExtra("selectedPosition", this.selectedItemPosition);
        startActivity(intent);
    }

    /**
     * Only dismissal is handled; a failed Facebook load leaves the ad not loaded, so
     * showAdThenOpen opens items directly until a later load succeeds.
     */
    public InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public void onAdLoaded(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Opens the item using the position stored by showAdThenOpen, then requests the next
            // ad so one can be ready for the next due call.
            MainActivity.this.openSelectedImages();
            MainActivity.this.loadInterstitialAd();
        }
    };

    /**
     * Six fragments are created once per adapter, and their positions are fixed by getItem.
     */
    public static final class MainPagerAdapter extends FragmentPagerAdapter {
        public CategoriesFragment categoriesFragment;
        public RandomImagesFragment randomFragment;
        public RecentImagesFragment recentFragment;
        public LatestImagesFragment latestFragment;
        public FavoritesFragment favoriteFragment;
        public SavedImagesFragment savedFragment;

        /**
         * All six fragments are created in the constructor, so getItem never returns null.
         */
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            this.categoriesFragment = new CategoriesFragment();
            this.latestFragment = new LatestImagesFragment();
            this.randomFragment = new RandomImagesFragment();
            this.recentFragment = new RecentImagesFragment();
            this.favoriteFragment = new FavoritesFragment();
            this.savedFragment = new SavedImagesFragment();
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return this.categoriesFragment;
                case 1:
                    return this.latestFragment;
                case 2:
                    return this.randomFragment;
                case 3:
                    return this.recentFragment;
                case 4:
                    return this.favoriteFragment;
                case 5:
                    return this.savedFragment;
                // Unknown positions fall back to the latest page, the same fragment as position 1.
                default:
                    return this.latestFragment;
            }
        }

        @Override
        public final int getCount() {
            // Must equal the number of tab models built in onCreate and the drawer items treated
            // as tabs.
            return 6;
        }
    }

    /**
     * Load callback of the AdMob interstitial. The full-screen callback it attaches (MainAdCallback)
     * reaches the activity through it.
     */
    public static abstract class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final MainActivity activity;

        public InterstitialLoadCallback(MainActivity activity) {
            this.activity = activity;
        }
    }
}
