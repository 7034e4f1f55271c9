package com.prisanex.christianquotes;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full screen callback for the interstitial shown from ImagesByCategoriesActivity.
 */
public final class ImagesCategoryAdCallback extends FullScreenContentCallback {


    public final ImagesByCategoriesActivity.InterstitialLoadCallback owner;

    public ImagesCategoryAdCallback(ImagesByCategoriesActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "Ad dismissed fullscreen content.");
        // Clear the shared slot so a shown ad is not shown twice, then open the images and load
        // the next ad.
        Constant.admobInterstitialAd = null;
        owner.activity.openFullScreenImages();
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("TAG", "Ad failed to show fullscreen content.");
        // A failed show empties the slot too.
        Constant.admobInterstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "Ad showed fullscreen content.");
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public void onAdClicked() {
        // Called when ad is clicked.
        Log.d("TAG", "Ad was clicked.");
    }

}
