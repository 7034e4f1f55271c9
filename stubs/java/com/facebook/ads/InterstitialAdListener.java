/*
 * Displayed and dismissed arrive back to back here.
 */
package com.facebook.ads;

/**
 * Stand-in for the interstitial listener of Facebook Audience Network, which no registry serves.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
