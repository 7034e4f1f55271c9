/*
 * The view shows no ad choices icon and ignores both ad arguments.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad choices view of Facebook Audience Network, which no registry serves: an
 * empty view.
 */
public final class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
