/*
 * initialize does no work and keeps no context.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the start-up of Facebook Audience Network, which no registry serves. There is no
 * service to start.
 */
public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
