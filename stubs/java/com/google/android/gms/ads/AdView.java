/*
 * Adds only a constructor.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the banner of Google Mobile Ads, which no registry serves: an empty view (see
 * BaseAdView).
 */
public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
