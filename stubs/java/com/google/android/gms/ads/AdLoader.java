/*
 * Context, ad unit and request are ignored; each loadAd posts one fresh empty NativeAd, and no
 * error reaches any listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the native ad loader of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves. A load hands an empty native ad to the listener its builder was given,
 * through the main looper.
 */
public final class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd());
                }
            }
        });
    }

    public static final class Builder {

        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /** The stand-in ads never click or fail, so the listener is not kept. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
