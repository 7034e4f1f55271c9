/*
 * Full-screen page that shows the installed version name, opens the privacy policy through
 * Constant.showPrivacyPolicy, and shows one banner ad. The ad network is picked from the shared
 * Constant.adsModel. Either banner is created only when the network is available and ads are
 * enabled. The lifecycle overrides pause, resume and destroy whichever banner was created.
 */
package com.prisanex.christianquotes;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import adnetwork.AdNetworkCheck;

import ads.AdsActivity;

import com.google.android.gms.ads.AdRequest;

public class PrivacyPolicyActivity extends AdsActivity {

    public ImageView backButton;

    public TextView versionText;

    public Button privacyButton;

    // Banner Ads
    public com.google.android.gms.ads.AdView bannerAd;
    public AdView fbBannerAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and full-screen flags are set before setContentView, which Android requires for
        // requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.privacy_policy);
        versionText = findViewById(R.id.txtAppVersion);
        privacyButton = findViewById(R.id.action_privacy);
        backButton = findViewById(R.id.imgBack);
        try {
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            // For a version name of 2.1 the label reads "v2.1".
            versionText.setText("v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        privacyButton.setOnClickListener(v -> Constant.showPrivacyPolicy(PrivacyPolicyActivity.this));
        backButton.setOnClickListener(v -> finish());
        // Exactly one network is used: AdMob is checked first, and Facebook only when AdMob is not
        // configured.
        if (Constant.isNetworkAvailable(PrivacyPolicyActivity.this)) {
            if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                if(AdNetworkCheck.isNetwork(Constant.adsModel, "admob")) {
                    try {
                        loadAdmobBanner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")) {
                    try {
                        LinearLayout adContainer = findViewById(R.id.linearAdsBanner);
                        // The container is cleared first so that a repeated load does not stack
                        // banners.
                        adContainer.removeAllViews();
                        if(Constant.isNetworkAvailable(PrivacyPolicyActivity.this)) {
                            fbBannerAd = new com.facebook.ads.AdView(this, Constant.adsModel.getDataModel().getFb_add_banner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                            adContainer.addView(fbBannerAd);

                            fbBannerAd.loadAd();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds a fixed-size AdMob banner from the configured unit id and adds it to the banner
     * container before loading it. Callers must have checked that Constant.adsModel is not null.
     */
    public void loadAdmobBanner(){

        LinearLayout adContainer = findViewById(R.id.linearAdsBanner);
        adContainer.removeAllViews();
        if(Constant.isNetworkAvailable(PrivacyPolicyActivity.this)) {
            bannerAd = new com.google.android.gms.ads.AdView(this);
            bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            bannerAd.setAdUnitId(Constant.adsModel.getDataModel().getAdmob_add_banner());
            //GoogleAdRequest
            AdRequest.Builder adRequest = new AdRequest.Builder();
            AdRequest adRequests = adRequest.build();
            adContainer.addView(bannerAd);
            bannerAd.loadAd(adRequests);
        }
    }

    @Override
    public void onPause() {

        // The banner is paused before super.onPause, and resumed below only after super.onResume.
        if (bannerAd != null)
            bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        if (bannerAd != null)
            bannerAd.resume();
    }

    @Override
    public void onDestroy() {

        // Both banner fields are checked because at most one of them was created in onCreate.
        if (bannerAd != null)
            bannerAd.destroy();
        if(fbBannerAd != null)
            fbBannerAd.destroy();
        super.onDestroy();
    }

}
