package x5;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad listener of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves. The app's listener overrides both; the stand-in ads never click or
 * fail, so neither is called.
 */
public abstract class c_2 {

    /** A load failed. */
    public void c(LoadAdError error) {
    }

    /** The ad was clicked. */
    public void u0() {
    }
}
