package com.prisanex.christianquotes;

import android.util.Log;

import androidx.fragment.app.v_2;

/**
 * Keeps the SearchActivity.AdLoadCallback it was built with and reaches the activity through that
 * callback's this$0 field.
 */
public final class AdFullScreenCallback extends v_2 {
    public final SearchActivity.AdLoadCallback host;

    public AdFullScreenCallback(SearchActivity.AdLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void n() {
        Log.d("TAG", "Ad was clicked.");
    }

    @Override
    public final void o() {
        // The shared interstitial reference is cleared first; only then are the full images opened
        // and showInterstitialAd called on the same activity.
        Log.d("TAG", "Ad dismissed fullscreen content.");
        Constant.admobInterstitialAd = null;
        SearchActivity activity = this.host.this$0;
        int index = SearchActivity.DEFAULT_INDEX;
        activity.openFullImages();
        this.host.this$0.showInterstitialAd();
    }

    @Override
    public final void q() {
        // On a failed show only the reference is cleared; unlike a dismissal, the images are not
        // opened here.
        Log.e("TAG", "Ad failed to show fullscreen content.");
        Constant.admobInterstitialAd = null;
    }

    @Override
    public final void r() {
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public final void t() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }
}
