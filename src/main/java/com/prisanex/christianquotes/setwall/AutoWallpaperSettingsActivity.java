/*
 * Runs the auto-wallpaper settings screen, a full-screen activity whose toolbar acts as the action
 * bar and whose container holds a preference fragment reading and writing a named
 * shared-preferences file. Setup also shows at most one banner ad: the configured network is
 * checked for "admob" first and "facebook" only otherwise. The created ad view is kept in a field
 * so the pause, resume and destroy callbacks can reach it.
 */
package com.prisanex.christianquotes.setwall;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.R;

import adnetwork.AdNetworkCheck;

import com.google.android.gms.ads.AdRequest;

public class AutoWallpaperSettingsActivity extends AppCompatActivity {

    public Toolbar toolbar;

    /**
     * Preferences are loaded in onCreate, so onCreatePreferences is left empty; the change
     * callback also does nothing, so edits are simply saved to the file.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This file name is set on the preference manager before the settings are inflated, so
            // the inflated preferences use it.
            getPreferenceManager().setSharedPreferencesName("DOGLiveWall");

            // Inflate the settings XML against the "DOGLiveWall" preferences file
            addPreferencesFromResource(com.prisanex.christianquotes.R.xml.auto_wallpaper_settings);
            // Registered here and unregistered in onDestroy(); keep the two paired.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onDestroy() {
            // Unregisters before super.onDestroy() so no callback reaches a fragment that is being
            // torn down.
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {}

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if they are
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wallpaper_setting);

        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle("Setting");
        // Making the toolbar the action bar routes the up arrow's clicks to onOptionsItemSelected
        // as android.R.id.home.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // replace removes any fragment already in the container, such as one restored after
        // recreation, so only one settings fragment is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.setting_content, new SettingsFragment()).commit();
        // Show a banner from the configured ad network
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                try {
                    loadAdmobBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (AdNetworkCheck.isNetwork(Constant.adsModel, "facebook"))
                    try {
                        LinearLayout adsBanner = findViewById(R.id.linearAdsBanner);
                        // Clears the holder so only the newly created banner is shown.
                        adsBanner.removeAllViews();
                        if (Constant.isNetworkAvailable(this)) {
                            facebookAdView = new AdView(this, Constant.adsModel.getDataModel().getFb_add_banner(),
                                    AdSize.BANNER_HEIGHT_50);
                            adsBanner.addView(facebookAdView);
                            facebookAdView.loadAd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    /**
     * Builds an adaptive banner as wide as the screen, adds it to the holder and starts loading
     * it; nothing is created when offline.
     */
    public final void loadAdmobBanner() {
        LinearLayout bannerAdsHolder = findViewById(R.id.linearAdsBanner);
        bannerAdsHolder.removeAllViews();
        if (Constant.isNetworkAvailable(this)) {
            admobView = new com.google.android.gms.ads.AdView(this);
            // Adaptive banner width in dp
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts pixels to dp with truncation, e.g. 1080 px at density 2.625 gives 411.43,
            // stored as 411.
            int adWidth = (int) (widthPixels / density);
            com.google.android.gms.ads.AdSize adaptiveAdSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            admobView.setAdSize(adaptiveAdSize);
            admobView.setAdUnitId(Constant.adsModel.getDataModel().getAdmob_add_banner());
            AdRequest request = new AdRequest.Builder().build();
            bannerAdsHolder.addView(admobView);
            admobView.loadAd(request);
        }
    }

    /**
     * Both ad views stay null until a banner is created, which is why every lifecycle method
     * checks for null.
     */
    public AdView facebookAdView;
    public com.google.android.gms.ads.AdView admobView;

    @Override
    public final void onDestroy() {
        // Ad views are destroyed before super.onDestroy() so they release their resources while
        // the activity still exists.
        if (admobView != null) {
            admobView.destroy();
        }
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow acts like back, but the item is still passed to super and its result
            // returned.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (admobView != null) {
            // The banner is paused before the activity pauses and resumed after it resumes, so it
            // runs only while the screen is active.
            admobView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (admobView != null) {
            admobView.resume();
        }
    }
}
