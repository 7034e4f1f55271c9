package ads;

import com.prisanex.christianquotes.Constant;

import i7.r20;

/**
 * Calls a() on the previous AdMob ad before replacing it.
 */
public final class GoogleNativeAdLoadedListener implements l6.b_2.c_2 {
    @Override
    public final void a(r20 nativeAd) {
        if (Constant.admobAd != null) {
            Constant.admobAd.a();
        }
        Constant.admobAd = nativeAd;
    }
}
