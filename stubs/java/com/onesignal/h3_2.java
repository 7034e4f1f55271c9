package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal), reached under the names the app
 * calls. Push is not rebuilt: initialising and setting the app id do nothing.
 */
public final class h3_2 {

    /** Initialises push for the application. */
    public static void y(Context context) {
    }

    /** Sets the OneSignal app id. */
    public static void O(String appId) {
    }
}
