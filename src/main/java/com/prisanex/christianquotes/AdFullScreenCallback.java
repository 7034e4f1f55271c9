package com.prisanex.christianquotes;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps the SearchActivity.AdLoadCallback it was built with and reaches the activity through that
 * callback's activity field.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final SearchActivity.AdLoadCallback host;

    public AdFullScreenCallback(SearchActivity.AdLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void onAdClicked() {
        Log.d("TAG", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The shared interstitial reference is cleared first; only then are the full images opened
        // and loadInterstitialAd called on the same activity.
        Log.d("TAG", "Ad dismissed fullscreen content.");
        Constant.admobInterstitialAd = null;
        SearchActivity activity = this.host.activity;
        activity.openFullImages();
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // On a failed show only the reference is cleared; unlike a dismissal, the images are not
        // opened here.
        Log.e("TAG", "Ad failed to show fullscreen content.");
        Constant.admobInterstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }
}
