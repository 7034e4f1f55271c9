/*
 * Icon, rating and every text are null even after a load.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the native ad of Google Mobile Ads (com.google.android.gms:play-services-ads), which
 * no registry serves: an ad with no assets, so every getter gives null and the layout keeps its own
 * text.
 */
public class NativeAd {

    public void destroy() {
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    /** A native ad's image. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** Told of each native ad that loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
