/*
 * Shows images that match the "search_tag" intent extra in a two-column grid, with a banner ad and
 * an interstitial ad that sits between a tap and the full-screen viewer. onCreate title-cases the
 * tag for the header, sets up the banner, sends the search request whose response goes to
 * SearchResponseCallback, and starts loading an interstitial. When an interstitial is dismissed,
 * openFullImages starts FullImagesActivity and a new interstitial is loaded. When there is no
 * network, ads are off, or the network is unknown, loadInterstitialAd calls openFullImages
 * directly. imageModels and selectedPosition are not assigned in this class, so they must be set
 * elsewhere before anything can open.
 */
package com.prisanex.christianquotes;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.prisanex.christianquotes.models.ImageModel;

import java.util.ArrayList;

import adnetwork.AdNetworkCheck;

import ads.AdsActivity;
import ads.SearchResponseCallback;

import api.ApiClient;
import api.ApiInterface;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SearchActivity extends AdsActivity {

    public ImageView backButton;
    public ProgressBar progressBar;
    public RecyclerView imagesRecycler;
    public TextView noImagesText;
    /**
     * May be null or empty. Either way the header is blank or empty and no search request is sent.
     */
    public String searchTag;
    /**
     * Index into imageModels that is passed to the viewer. It stays 0 unless it is set from
     * outside.
     */
    public int selectedPosition;
    /**
     * Stays null until search results are stored here. openFullImages does nothing while it is
     * null.
     */
    public ArrayList<ImageModel> imageModels;

    // Banner Ads
    public com.google.android.gms.ads.AdView bannerAd;
    public AdView fbBannerAd;


    /**
     * Listener for the shared Facebook interstitial. Only the dismissal acts: it opens the viewer
     * and then loads a replacement, so that an ad is ready for the next tap.
     */
    public InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial ad displayed callback
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            openFullImages();
            loadInterstitialAd();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.search_tag_image_activity);
        searchTag = getIntent().getStringExtra("search_tag");
        TextView textTitleCategory = findViewById(R.id.txtTitleCategory);
        // A null tag gives an empty array, so the header text becomes an empty string.
        char[] titleChars = searchTag == null ? new char[0] : searchTag.toLowerCase().toCharArray();
        boolean inWord = false;
        // Title-cases the lowercased tag. A letter that follows whitespace, '.' or '\'' starts a
        // new word. For example, "PEACE.be with you" becomes "Peace.Be With You": the 'p', 'b',
        // 'w' and 'y' are each the first letter after a break.
        for (int i = 0; i < titleChars.length; i++) {
            if (!inWord) {
                if (Character.isLetter(titleChars[i])) {
                    titleChars[i] = Character.toUpperCase(titleChars[i]);
                    inWord = true;
                }
            } else {
                if (Character.isWhitespace(titleChars[i]) || titleChars[i] == '.' || titleChars[i] ==
                        '\'') {
                    inWord = false;
                }
            }
        }
        textTitleCategory.setText(String.valueOf(titleChars));
        backButton = findViewById(R.id.imgBack);
        noImagesText = findViewById(R.id.txtNoCategory);
        progressBar = findViewById(R.id.my_progressBar);
        imagesRecycler = findViewById(R.id.image_search_recylerview);

        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        imagesRecycler.setLayoutManager(layoutManager);

        backButton.setOnClickListener(view -> finish());

        // The banner is chosen like the interstitial: AdMob first, then Facebook, and none unless
        // the network is available and Constant.adsModel has ads enabled.
        if (Constant.isNetworkAvailable(SearchActivity.this)) {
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
                        adContainer.removeAllViews();
                        if(Constant.isNetworkAvailable(SearchActivity.this)) {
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

        // The progress bar is made visible just before the request is queued.
        if (searchTag != null && !searchTag.equals("")) {
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getClient().create(ApiInterface.class).getSearchedImages(searchTag, Constant.orientation)
                    .enqueue(new SearchResponseCallback(SearchActivity.this));
        }

        // At this point imageModels is usually still null. In the branches that open the viewer
        // directly, that call does nothing.
        loadInterstitialAd();
    }

    public void loadAdmobBanner(){

        LinearLayout adContainer = findViewById(R.id.linearAdsBanner);
        adContainer.removeAllViews();
        if(Constant.isNetworkAvailable(SearchActivity.this)) {
            bannerAd = new com.google.android.gms.ads.AdView(this);
            // Measures the screen so the adaptive banner can fill its full width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411.43, which is
            // truncated to 411 dp.
            int adWidth = (int) (widthPixels / density);

            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            bannerAd.setAdSize(adSize);
            bannerAd.setAdUnitId(Constant.adsModel.getDataModel().getAdmob_add_banner());
            //GoogleAdRequest
            AdRequest.Builder adRequest = new AdRequest.Builder();
            AdRequest adRequests = adRequest.build();
            adContainer.addView(bannerAd);
            bannerAd.loadAd(adRequests);
        }
    }

    /**
     * Starts loading a new interstitial into a shared static slot in Constant. For AdMob,
     * AdLoadCallback stores the loaded ad. For Facebook, the ad is created here with
     * interstitialListener attached. Otherwise the viewer opens at once.
     */
    public void loadInterstitialAd(){
        if(Constant.isNetworkAvailable(SearchActivity.this)) {
            if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
                if(AdNetworkCheck.isNetwork(Constant.adsModel,"admob")) {
                    try {
                        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                        AdRequest adRequest = adRequestBuilder.build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(SearchActivity.this, Constant.adsModel.getDataModel().getAdmob_full_screen(),
                                adRequest, new AdLoadCallback(SearchActivity.this));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(AdNetworkCheck.isNetwork(Constant.adsModel, "facebook")){
                    try{
                        // Only one Facebook interstitial is kept in Constant, so the previous one
                        // is destroyed before its reference is overwritten.
                        if(Constant.facebookInterstitialAd != null)
                            Constant.facebookInterstitialAd.destroy();
                        Constant.facebookInterstitialAd = new InterstitialAd(this, Constant.adsModel.getDataModel().getFb_full_screen());
                        Constant.facebookInterstitialAd.loadAd(Constant.facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else{
                    openFullImages();
                }
            }else{
                openFullImages();
            }
        }else{
            openFullImages();
        }
    }

    @Override
    public void onPause() {

        // Same lifecycle order as other banner screens: pause before super.onPause, resume after
        // super.onResume.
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

        // Only banners are destroyed here. The interstitials stay in Constant's shared fields.
        if (bannerAd != null)
            bannerAd.destroy();
        if(fbBannerAd != null)
            fbBannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up action closes the screen. The event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void openFullImages() {
        // onCreate's loadInterstitialAd opens directly when no ad is configured, before any result
        // has arrived: there is nothing to open yet.
        if (imageModels == null) return;
        // Open full images
        Intent intent = new Intent(SearchActivity.this, FullImagesActivity.class);
        // The viewer receives the full result list and the tapped index under the keys
        // "imageModelList" and "selectedPosition".
        intent.putExtra("imageModelList", imageModels);
        intent.putExtra("selectedPosition", selectedPosition);
        startActivity(intent);
    }

    /**
     * Load callback of the AdMob interstitial. The full-screen callback it attaches
     * (AdFullScreenCallback) reaches the activity through its activity field.
     */
    public static final class AdLoadCallback extends InterstitialAdLoadCallback {
        /**
         * The search screen that this callback and the full-screen callback act on.
         */
        public final SearchActivity activity;

        public AdLoadCallback(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error
            Log.d("TAG", loadAdError.toString());
            // Clears the shared slot so that no earlier ad is kept after a failed load.
            Constant.admobInterstitialAd = null;
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            // The loaded ad becomes the shared Constant.admobInterstitialAd. The full-screen
            // callback is attached right away so that a dismissal triggers opening and reloading.
            Constant.admobInterstitialAd = interstitialAd;
            Log.i("TAG", "onAdLoaded");
            Constant.admobInterstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
        }
    }

}
