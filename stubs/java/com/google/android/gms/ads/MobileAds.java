/*
 * The listener runs synchronously inside initialize.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the entry point of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves. There is no service to start: initialising tells the listener at once.
 */
public final class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
