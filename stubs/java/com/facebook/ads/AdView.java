/*
 * Nothing is fetched or drawn, and no listener hears of a load.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the banner of Facebook Audience Network, which no registry serves: an empty view
 * that loading and destroying leave as it is.
 */
public final class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
