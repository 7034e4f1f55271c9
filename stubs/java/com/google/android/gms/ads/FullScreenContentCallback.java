/*
 * Only showed and dismissed are ever called here.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the full-screen content callback of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves. The stand-in interstitial
 * reports it shown, then dismissed.
 */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
