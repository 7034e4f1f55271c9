/*
 * Finds the NativeAdView by id in an inflated layout root, so callers can fill it and show it.
 */
package holders;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.prisanex.christianquotes.R;

/**
 * The AdMob native ad view of layout ad_unified, which AdsActivity.populateNativeAd fills.
 */
public class UnifiedAdHolder {

    public NativeAdView adView;

    public UnifiedAdHolder(View view) {
        adView = view.findViewById(R.id.ad_view);
    }
}
