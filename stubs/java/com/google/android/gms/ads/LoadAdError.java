package com.google.android.gms.ads;

/**
 * Stand-in for the load error of Google Mobile Ads, which no registry serves. Loads do not fail
 * here, so none is ever made; the app only logs it.
 */
public class LoadAdError extends AdError {
}
