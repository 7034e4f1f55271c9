package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal). Push is not rebuilt: initialising
 * and setting the app id do nothing.
 */
public final class OneSignal {

    /** Initialises push for the application. */
    public static void initWithContext(Context context) {
    }

    /** Sets the OneSignal app id. */
    public static void setAppId(String appId) {
    }
}
