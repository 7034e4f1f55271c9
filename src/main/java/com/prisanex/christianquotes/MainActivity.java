package com.prisanex.christianquotes;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;
import java.util.List;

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

import x5.g_2;
import x5.j_2;

/**
 * Hosts six image tabs in a pager with a drawer and banner. Opening an image list can be preceded
 * by an interstitial, shown on the first tap and then every adInterval taps.
 */
public class MainActivity extends AdsActivity implements NavigationView.OnNavigationItemSelectedListener {

    public MainPagerAdapter pagerAdapter;
    public NavigationTabBar tabBar;
    public ViewPager viewPager;
    public g_2 adMobBanner;
    public AdView fbBannerAd;
    public int selectedItemPosition;

    /**
     * Clears the container first so repeated calls never stack banners. When offline the container
     * is simply left empty.
     */
    public final void loadBannerAd() {
        LinearLayout containerView = findViewById(R.id.linearAdsBanner);
        containerView.removeAllViews();
        if (Constant.isNetworkAvailable(this)) {
            adMobBanner = new g_2(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts the screen width from pixels to dp. For example, 1080 px at density 2.625
            // gives 411 dp. The cast truncates any fraction.
            int adWidth = (int) (widthPixels / density);
            x5.f_2 adSize = x5.f_2.a(this, adWidth);
            adMobBanner.setAdSize(adSize);
            adMobBanner.setAdUnitId(Constant.adsModel.getDataModel().getAdmob_add_banner());
            x5.e_2.a_2 builder = new x5.e_2.a_2();
            x5.e_2 adRequest = new x5.e_2(builder);
            // The view is attached to the container before the request is issued.
            containerView.addView(adMobBanner);
            adMobBanner.b(adRequest);
        }
    }

    /**
     * Loads at most one interstitial into the shared Constant fields, for whichever network
     * adsModel names. It does nothing when offline, when adsModel is null or when ads are switched
     * off. Exceptions are only logged.
     */
    public final void loadInterstitialAd() {
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                try {
                    x5.e_2.a_2 builder = new x5.e_2.a_2();
                    x5.e_2 adRequest = new x5.e_2(builder);
                    h6.a_2.b(this, Constant.adsModel.getDataModel().getAdmob_full_screen(), adRequest, new h6.b_2() {
                        @Override
                        public void p(j_2 loadAdError) {
                            Log.d("TAG", loadAdError.toString());
                            // A failed load leaves no stored ad, so showAdThenOpen falls back to
                            // opening the list directly.
                            Constant.admobInterstitialAd = null;
                        }

                        @Override
                        public void s(Object interstitialAd) {
                            Constant.admobInterstitialAd = (h6.a_2) interstitialAd;
                            Log.i("TAG", "onAdLoaded");
                            MainAdCallback fullScreenContentCallback = new MainAdCallback(this);
                            Constant.admobInterstitialAd.c(fullScreenContentCallback);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                try {
                    // Destroys the previous instance before replacing it, so only one is held at a
                    // time.
                    if (Constant.facebookInterstitialAd != null) {
                        Constant.facebookInterstitialAd.destroy();
                    }
                    Constant.facebookInterstitialAd = new InterstitialAd(this, Constant.adsModel.getDataModel().getFb_full_screen());
                    // interstitialListener opens the pending list and reloads an ad once this one
                    // is dismissed.
                    Constant.facebookInterstitialAd.loadAd(Constant.facebookInterstitialAd.buildLoadAdConfig().withAdListener(this.interstitialListener).build_2());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The position is stored first because the ad-dismiss path opens the list later from
     * selectedItemPosition. With adInterval 3, taps with counter 0, 3 and 6 try to show an ad.
     * adInterval must not be zero once adCounter is past 0, or the modulo throws
     * ArithmeticException.
     */
    public final void showAdThenOpen(int position) {
        this.selectedItemPosition = position;
        if ((Constant.adCounter == 0 || Constant.adCounter % Constant.adInterval == 0) && Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                h6.a_2 admobAd = Constant.admobInterstitialAd;
                if (admobAd != null) {
                    // Nothing is opened here. Opening is left to the callback attached when the ad
                    // loaded.
                    admobAd.e(this);
                } else {
                    // With no ad ready, the list opens at once and a load starts for the next
                    // eligible tap.
                    openSelectedImages();
                    loadInterstitialAd();
                }
            } else if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                // Only a loaded ad that has not been invalidated is shown.
                if (Constant.facebookInterstitialAd != null && Constant.facebookInterstitialAd.isAdLoaded() && !Constant.facebookInterstitialAd.isAdInvalidated()) {
                    Constant.facebookInterstitialAd.show();
                } else {
                    openSelectedImages();
                    loadInterstitialAd();
                }
            } else {
                openSelectedImages();
            }
        } else {
            openSelectedImages();
        }
        // The counter advances on every tap, whether or not an ad was shown, so the interval
        // counts taps.
        Constant.adCounter++;
    }

    /**
     * A back press first closes an open drawer. Only when the drawer is closed does it ask to
     * confirm exit.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // 8388611 equals Gravity.START.
        View drawerContainerView = drawer.e(8388611);
        boolean isDrawerOpen = false;
        if (drawerContainerView != null) {
            isDrawerOpen = DrawerLayout.n(drawerContainerView);
        }
        if (isDrawerOpen) {
            drawer.c();
            return;
        }
        // The dialog is not cancelable, so only the two buttons close it.
        final Dialog dialog = new Dialog(this, R.style.AdsDialog);
        // 1 is Window.FEATURE_NO_TITLE.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.custom_dialog_layout);
        dialog.setCancelable(false);
        dialog.show();
        // -1 is MATCH_PARENT, so the dialog fills the window. This runs after show().
        dialog.getWindow().setLayout(-1, -1);
        TextView title = dialog.findViewById(R.id.txtTileDialog);
        TextView txtMessageDialog = dialog.findViewById(R.id.txtMessageDialog);
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        Button btnPositive = dialog.findViewById(R.id.btnPositive);
        LinearLayout nativeAdLayout = dialog.findViewById(R.id.linearAdsBanner);
        loadNativeAd(nativeAdLayout, this);
        title.setText("Exit");
        txtMessageDialog.setText("Are you sure want to exit from app?");
        btnPositive.setText("Yes");
        btnNegative.setText("No");
        btnPositive.setOnClickListener(new DismissAndFinishListener(this, dialog));
        btnNegative.setOnClickListener(new DismissDialogListener(dialog));
    }

    /**
     * Each time the activity resumes, the visible tab reloads from its store. Other tabs are not
     * refreshed here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.adMobBanner != null) {
            this.adMobBanner.d();
        }
        if (this.pagerAdapter != null) {
            Fragment fr = this.pagerAdapter.k(this.viewPager.getCurrentItem());
            if (fr instanceof FavoritesFragment) {
                ((FavoritesFragment) fr).loadFavorites();
            } else if (fr instanceof SavedImagesFragment) {
                ((SavedImagesFragment) fr).loadSaved();
            } else if (fr instanceof RecentImagesFragment) {
                RecentImagesFragment fr2 = (RecentImagesFragment) fr;
                fr2.images = fr2.imageStore.getImages();
                fr2.showImages();
            }
        }
    }

    /**
     * onCreate builds the pager, tabs and drawer, then runs first-run tasks and finally loads the
     * ads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.wallpaper_main_activity);
        Toolbar toolBar = findViewById(R.id.toolbar);
        u().v(toolBar);
        new StartupTask.Runner(this);
        this.viewPager = findViewById(R.id.vp_horizontal_ntb);
        this.pagerAdapter = new MainPagerAdapter(r());
        this.viewPager.setAdapter(this.pagerAdapter);
        // Both arrays need at least six entries, in adapter page order. Each color must parse with
        // Color.parseColor, or it throws IllegalArgumentException.
        String[] colors = getResources().getStringArray(R.array.tab_colors);
        String[] titleTabs = getResources().getStringArray(R.array.tab_titles);
        this.tabBar = findViewById(R.id.ntb_horizontal);
        ArrayList<NavigationTabBar.l_2> models = new ArrayList<>();
        NavigationTabBar.l_2.b_2 itemBuilder = new NavigationTabBar.l_2.b_2(getResources().getDrawable(R.drawable.ic_categories_icon), Color.parseColor(colors[0]));
        itemBuilder.c = titleTabs[0];
        models.add(new NavigationTabBar.l_2(itemBuilder));
        NavigationTabBar.l_2.b_2 itemBuilder2 = new NavigationTabBar.l_2.b_2(getResources().getDrawable(R.drawable.ic_latest_icon), Color.parseColor(colors[1]));
        itemBuilder2.c = titleTabs[1];
        models.add(new NavigationTabBar.l_2(itemBuilder2));
        NavigationTabBar.l_2.b_2 itemBuilder3 = new NavigationTabBar.l_2.b_2(getResources().getDrawable(R.drawable.ic_random_icon), Color.parseColor(colors[2]));
        itemBuilder3.c = titleTabs[2];
        models.add(new NavigationTabBar.l_2(itemBuilder3));
        NavigationTabBar.l_2.b_2 itemBuilder4 = new NavigationTabBar.l_2.b_2(getResources().getDrawable(R.drawable.ic_recent_icon), Color.parseColor(colors[3]));
        itemBuilder4.c = titleTabs[3];
        models.add(new NavigationTabBar.l_2(itemBuilder4));
        NavigationTabBar.l_2.b_2 itemBuilder5 = new NavigationTabBar.l_2.b_2(getResources().getDrawable(R.drawable.ic_favorite_icon), Color.parseColor(colors[4]));
        itemBuilder5.c = titleTabs[4];
        models.add(new NavigationTabBar.l_2(itemBuilder5));
        NavigationTabBar.l_2.b_2 itemBuilder6 = new NavigationTabBar.l_2.b_2(getResources().getDrawable(R.drawable.ic_saved_icon), Color.parseColor(colors[5]));
        itemBuilder6.c = titleTabs[5];
        models.add(new NavigationTabBar.l_2(itemBuilder6));
        // The model order must match the positions returned by MainPagerAdapter.k, 0 to 5.
        this.tabBar.setModels(models);
        this.tabBar.setViewPager(this.viewPager);
        // Start on the second tab
        this.tabBar.i0 = 1;
        if (this.tabBar.u0) {
            this.tabBar.M.x(1, true);
        }
        this.tabBar.postInvalidate();
        // Syncs the drawer's checked item and the title with the starting page.
        updateNavigationSelection();
        this.tabBar.setBehaviorEnabled(true);
        this.tabBar.setOnTabBarSelectedIndexListener(new NavigationTabListener());
        this.tabBar.setOnPageChangeListener(new MainPageChangeListener(this));
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        g.c_2 mDrawerToggle = new g.c_2(this, mDrawerLayout, toolBar);
        if (mDrawerLayout.D == null) {
            mDrawerLayout.D = new ArrayList();
        }
        mDrawerLayout.D.add(mDrawerToggle);
        View drawerView = mDrawerToggle.b.e(8388611);
        // Sets the indicator to 1.0 when the drawer is open and 0.0 when it is closed.
        mDrawerToggle.e((drawerView != null ? DrawerLayout.n(drawerView) : false) ? 1.0f : 0.0f);
        View drawerContainerView = mDrawerToggle.b.e(8388611);
        int iconResId = (drawerContainerView != null ? DrawerLayout.n(drawerContainerView) : false) ? mDrawerToggle.e : mDrawerToggle.d;
        if (!mDrawerToggle.f && !mDrawerToggle.a.a()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            mDrawerToggle.f = true;
        }
        mDrawerToggle.a.c(mDrawerToggle.c, iconResId);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The privacy policy shows only on an online first run. The flag is cleared only after
        // showing it, so an offline first launch shows it on a later one.
        boolean isFirstRun = getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true);
        if (Constant.isNetworkAvailable(this) && isFirstRun) {
            Constant.showPrivacyPolicy(this);
            getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).apply();
        }
        // isLoaded is never written here. The referrer lookup repeats on every online launch until
        // something else stores true.
        boolean isLoaded = getSharedPreferences("PREFERENCE", 0).getBoolean("isLoaded", false);
        if (Constant.isNetworkAvailable(this) && !isLoaded) {
            // Connect to the Play Store install referrer service
            m2.a_2 referrerClient = new m2.a_2(this);
            InstallReferrerListener referrerListener = new InstallReferrerListener(this);
            // Judging by the log messages, 2 means connected, 1 connecting and 3 closed. Every
            // failure below resets the state to 0 and reports a code to the listener.
            int clientState = referrerClient.a;
            if (clientState == 2 && referrerClient.c != null && referrerClient.d != null) {
                f7.a_2.d("Service connection is valid. No need to re-initialize.");
                referrerListener.a(0);
            } else if (clientState == 1) {
                f7.a_2.e("Client is already in the process of connecting to the service.");
                referrerListener.a(3);
            } else if (clientState == 3) {
                f7.a_2.e("Client was already closed and can't be reused. Please create another instance.");
                referrerListener.a(3);
            } else {
                f7.a_2.d("Starting install referrer service setup.");
                Intent serviceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                serviceIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                // Only the first resolved service is considered.
                List<ResolveInfo> services = referrerClient.b.getPackageManager().queryIntentServices(serviceIntent, 0);
                ServiceInfo serviceInfo = null;
                if (services != null && !services.isEmpty()) {
                    serviceInfo = services.get(0).serviceInfo;
                }
                if (serviceInfo == null) {
                    referrerClient.a = 0;
                    f7.a_2.d("Install Referrer service unavailable on device.");
                    referrerListener.a(2);
                } else if (!"com.android.vending".equals(serviceInfo.packageName) || serviceInfo.name == null) {
                    f7.a_2.e("Play Store missing or incompatible. Version 8.3.73 or later required.");
                    referrerClient.a = 0;
                    referrerListener.a(2);
                } else {
                    PackageManager packageManager = referrerClient.b.getPackageManager();
                    boolean playStoreCompatible;
                    try {
                        // 128 is PackageManager.GET_META_DATA. A missing Play Store package counts
                        // as incompatible.
                        playStoreCompatible = packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
                    } catch (PackageManager.NameNotFoundException e) {
                        playStoreCompatible = false;
                    }
                    if (!playStoreCompatible) {
                        f7.a_2.e("Play Store missing or incompatible. Version 8.3.73 or later required.");
                        referrerClient.a = 0;
                        referrerListener.a(2);
                    } else {
                        Intent bindIntent = new Intent(serviceIntent);
                        m2.a_2.a_3 connection = referrerClient.new a_3(referrerListener);
                        // The connection is stored before binding. When binding succeeds, the
                        // result arrives later through it.
                        referrerClient.d = connection;
                        boolean permitted = true;
                        boolean bound = false;
                        try {
                            // 1 is Context.BIND_AUTO_CREATE.
                            bound = referrerClient.b.bindService(bindIntent, connection, 1);
                        } catch (SecurityException e) {
                            // This reports code 4 and skips the bound and not-bound reporting
                            // below.
                            permitted = false;
                            f7.a_2.e("No permission to connect to service.");
                            referrerClient.a = 0;
                            referrerListener.a(4);
                        }
                        if (permitted) {
                            if (bound) {
                                f7.a_2.d("Service was bonded successfully.");
                            } else {
                                f7.a_2.e("Connection to service is blocked.");
                                referrerClient.a = 0;
                                referrerListener.a(1);
                            }
                        }
                    }
                }
            }
        }
        // Banner failures are only logged, so onCreate still continues and loads the interstitial.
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
                        this.fbBannerAd = new AdView(this, Constant.adsModel.getDataModel().getFb_add_banner(), AdSize.BANNER_HEIGHT_50);
                        adContainer.addView(this.fbBannerAd);
                        this.fbBannerAd.loadAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The interstitial load runs regardless of the banner branch. The method applies its own
        // network and status checks.
        loadInterstitialAd();
    }

    @Override
    public final void onPause() {
        if (this.adMobBanner != null) {
            this.adMobBanner.c();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Releases the banners and also the shared Constant ads. Those are nulled so no later code
        // reuses a released instance.
        if (this.adMobBanner != null) {
            this.adMobBanner.a();
        }
        if (this.fbBannerAd != null) {
            this.fbBannerAd.destroy();
        }
        if (Constant.admobAd != null) {
            Constant.admobAd.a();
            Constant.admobAd = null;
        }
        if (Constant.fbAd != null) {
            Constant.fbAd.destroy();
            Constant.fbAd = null;
        }
        super.onDestroy();
    }

    /**
     * Only positions 0 to 5 are applied. The navigation menu needs at least six items in page
     * order.
     */
    public final void updateNavigationSelection() {
        int item = this.viewPager.getCurrentItem();
        if (item >= 0 && item <= 5) {
            NavigationView navigationview = (NavigationView) findViewById(R.id.nav_view);
            navigationview.getMenu().getItem(item).setChecked(true);
            // The title is updated only when v() returns non-null.
            if (v() != null) {
                v().q(navigationview.getMenu().getItem(item).getTitle());
            }
        }
    }

    /**
     * Categories opens the category at selectedItemPosition, which must be a valid index or get
     * throws. The other tabs pass their whole list plus the position. Any other fragment opens
     * nothing.
     */
    public final void openSelectedImages() {
        Intent intent;
        Fragment fr = this.pagerAdapter.k(this.viewPager.getCurrentItem());
        if (fr instanceof CategoriesFragment) {
            Intent intent2 = new Intent(this, ImagesByCategoriesActivity.class);
            intent2.putExtra("categoryItemModel", ((CategoriesFragment) fr).categories.get(this.selectedItemPosition));
            startActivity(intent2);
            return;
        }
        if (fr instanceof LatestImagesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((LatestImagesFragment) fr).images);
        } else if (fr instanceof RandomImagesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((RandomImagesFragment) fr).images);
        } else if (fr instanceof RecentImagesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((RecentImagesFragment) fr).images);
        } else if (fr instanceof FavoritesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((FavoritesFragment) fr).images);
        } else if (fr instanceof SavedImagesFragment) {
            intent = new Intent(this, FullImagesActivity.class);
            intent.putExtra("imageModelList", ((SavedImagesFragment) fr).images);
        } else {
            return;
        }
        intent.putExtra("selectedPosition", this.selectedItemPosition);
        startActivity(intent);
    }

    /**
     * Only dismissal acts. Load errors are ignored, so showAdThenOpen opens directly whenever no
     * loaded ad exists.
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
            MainActivity.this.openSelectedImages();
            MainActivity.this.loadInterstitialAd();
        }
    };

    /**
     * Six fragments are created once per adapter, and their positions are fixed by k.
     */
    public static final class MainPagerAdapter extends g0_2 {
        public CategoriesFragment categoriesFragment;
        public RandomImagesFragment randomFragment;
        public RecentImagesFragment recentFragment;
        public LatestImagesFragment latestFragment;
        public FavoritesFragment favoriteFragment;
        public SavedImagesFragment savedFragment;

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            this.categoriesFragment = new CategoriesFragment();
            this.latestFragment = new LatestImagesFragment();
            this.randomFragment = new RandomImagesFragment();
            this.recentFragment = new RecentImagesFragment();
            this.favoriteFragment = new FavoritesFragment();
            this.savedFragment = new SavedImagesFragment();
        }

        /**
         * An out-of-range position returns the latest fragment instead of throwing.
         */
        @Override
        public final Fragment k(int position) {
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
                default:
                    return this.latestFragment;
            }
        }

        @Override
        public final int c() {
            return 6;
        }
    }
}
