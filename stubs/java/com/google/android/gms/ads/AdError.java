package com.google.android.gms.ads;

/**
 * Stand-in for the ad error of Google Mobile Ads (com.google.android.gms:play-services-ads), which
 * no registry serves. Ads do not fail here, so none is ever made.
 */
public class AdError {
}
