/*
 * Of these callbacks the ads here only ever call onAdLoaded.
 */
package com.facebook.ads;

/**
 * Stand-in for the ad listener of Facebook Audience Network, which no registry serves.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
