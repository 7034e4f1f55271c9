/*
 * The adaptive size ignores context and width.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the banner size of Google Mobile Ads, which no registry serves. A banner here is an
 * empty view, so a size carries nothing.
 */
public final class AdSize {

    /** The fixed banner size PrivacyPolicyActivity sets. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }

    /** The adaptive size for a banner as wide as the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
