package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the initialisation status of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves; there is nothing to report.
 */
public interface InitializationStatus {
}
