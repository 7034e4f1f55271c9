/*
 * Stores each AdMob native ad that a loader delivers in Constant.admobAd, the cache AdsActivity
 * renders from.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prisanex.christianquotes.Constant;

/**
 * Destroys the previous AdMob ad before replacing it.
 */
public final class GoogleNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The field is null before the first load, so nothing is destroyed then.
        if (Constant.admobAd != null) {
            Constant.admobAd.destroy();
        }
        Constant.admobAd = nativeAd;
    }
}
