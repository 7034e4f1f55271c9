package com.prisanex.christianquotes.setwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.c0_2;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.R;

import g.j_2;

import x5.g_2;

public class AutoWallpaperSettingsActivity extends j_2 {

    public Toolbar toolbar;

    public static class SettingsFragment extends androidx.preference.b_2
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public final void w(Bundle savedInstanceState) {
            super.w(savedInstanceState);
            androidx.preference.e_2 dataStore = this.f0;
            // This file name is set on the data store before the inflater receives it, so the
            // inflated preferences use it.
            dataStore.f = "DOGLiveWall";
            dataStore.c = null;
            if (dataStore == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }

            // Inflate the settings XML against the "DOGLiveWall" preferences file
            Context context = R();
            PreferenceScreen screen = this.f0.g;
            // Raised only while inflating and applying the pending editor below, then lowered
            // again.
            dataStore.e = true;
            i1.f_2 inflater = new i1.f_2(context, dataStore);
            XmlResourceParser parser = context.getResources()
                    .getXml(com.prisanex.christianquotes.R.xml.auto_wallpaper_settings);
            PreferenceGroup rootPreferences;
            try {
                rootPreferences = inflater.c(parser, screen);
            } finally {
                // Closed in finally so the parser is released even when inflation throws.
                parser.close();
            }
            PreferenceScreen rootScreen = (PreferenceScreen) rootPreferences;
            rootScreen.l(dataStore);
            int screenChanged = 0;
            SharedPreferences.Editor editor = dataStore.d;
            if (editor != null) {
                editor.apply();
            }
            dataStore.e = false;

            // Swap in the inflated screen if it differs from the current one
            PreferenceScreen dataStoreGroup = dataStore.g;
            if (rootScreen != dataStoreGroup) {
                // The screen being replaced, if any, gets o() before it loses its place.
                if (dataStoreGroup != null)
                    dataStoreGroup.o();
                dataStore.g = rootScreen;
                screenChanged = 1;
            }
            if (screenChanged != 0) {
                this.h0 = true;
                // Message 1 is posted only when none is pending, so repeated swaps queue a single
                // message.
                if (this.i0 && !this.k0.hasMessages(1))
                    this.k0.obtainMessage(1).sendToTarget();
            }
            // Registered here and unregistered in y(); keep the two paired.
            this.f0.b().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void y() {
            this.f0.b().unregisterOnSharedPreferenceChangeListener(this);
            this.N = true;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {}

        @Override
        public final void X() {}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the window throws.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_wallpaper_setting);

        toolbar = (Toolbar) findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle("Setting");
        u().v(toolbar);
        if (v() != null) {
            // The toolbar has just been installed as the action bar; the home press is handled in
            // onOptionsItemSelected.
            v().m(true);
        }
        c0_2 fragmentManager = r();
        androidx.fragment.app.a_2 did = new androidx.fragment.app.a_2(fragmentManager);
        did.e(R.id.setting_content, new SettingsFragment(), null, 2);
        did.d(false);
        // Show a banner from the configured ad network
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()) {
            if (g3.e_2.c(Constant.adsModel, "admob")) {
                try {
                    loadAdmobBanner();
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
            } else {
                if (g3.e_2.c(Constant.adsModel, "facebook"))
                    try {
                        LinearLayout adsBanner = (LinearLayout) findViewById(R.id.linearAdsBanner);
                        // Cleared first so a repeated load never stacks two banners in the holder.
                        adsBanner.removeAllViews();
                        if (Constant.isNetworkAvailable(this)) {
                            facebookAdView = new AdView(this, Constant.adsModel.getDataModel().getFb_add_banner(),
                                    AdSize.BANNER_HEIGHT_50);
                            adsBanner.addView(facebookAdView);
                            facebookAdView.loadAd();
                        }
                    } catch (Exception e10) {
                        e10.printStackTrace();
                    }
            }
        }
    }

    public final void loadAdmobBanner() {
        LinearLayout bannerAdsHolder = findViewById(R.id.linearAdsBanner);
        bannerAdsHolder.removeAllViews();
        if (Constant.isNetworkAvailable(this)) {
            admobView = new g_2(this);
            // Adaptive banner width in dp
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Pixels divided by density give dp, truncated: 1080 px at density 2.75 gives 392.
            int adWidth = (int) (widthPixels / density);
            x5.f_2 adaptiveAdSize = x5.f_2.a(this, adWidth);
            admobView.setAdSize(adaptiveAdSize);
            admobView.setAdUnitId(Constant.adsModel.getDataModel().getAdmob_add_banner());
            x5.e_2 request = new x5.e_2(new x5.e_2.a_2());
            bannerAdsHolder.addView(admobView);
            admobView.b(request);
        }
    }

    public AdView facebookAdView;
    public g_2 admobView;

    @Override
    public final void onDestroy() {
        // Each ad view is released before super.onDestroy; a null field means that banner was
        // never created.
        if (admobView != null) {
            admobView.a();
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
            onBackPressed();
        }

        // Home triggers back navigation, then still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Runs before super.onPause, while onResume makes its call after super.onResume.
        if (admobView != null) {
            admobView.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (admobView != null) {
            admobView.d();
        }
    }
}
