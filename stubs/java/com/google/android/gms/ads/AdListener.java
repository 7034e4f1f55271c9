/*
 * Nothing here keeps this listener.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves. The app's listener overrides both; the stand-in ads never click or
 * fail, so neither is called.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
