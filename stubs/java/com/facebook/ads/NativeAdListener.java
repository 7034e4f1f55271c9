/*
 * onMediaDownloaded is never called here.
 */
package com.facebook.ads;

/**
 * Stand-in for the native ad listener of Facebook Audience Network, which no registry serves.
 */
public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
