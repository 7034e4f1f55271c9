/*
 * Keeps the newest loaded Facebook native ad in Constant.fbAd, which AdsActivity reads when it
 * renders. Before storing the new ad it destroys the previous one. The media, error, click and
 * impression callbacks do nothing.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.prisanex.christianquotes.Constant;

public final class FacebookNativeAdListener implements NativeAdListener {
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (Constant.fbAd != null) {
            Constant.fbAd.destroy();
        }
        Constant.fbAd = ad;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
