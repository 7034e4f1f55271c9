/*
 * Builds with no settings at all.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad request of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves. The app builds it empty and hands it to a load.
 */
public class AdRequest {

    AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
