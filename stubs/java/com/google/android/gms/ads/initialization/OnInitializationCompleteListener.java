/*
 * Called synchronously here.
 */
package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the initialisation listener of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
