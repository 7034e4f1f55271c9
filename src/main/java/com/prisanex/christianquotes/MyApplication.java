/*
 * Sets up app-wide services at process start: it creates a folder named after the app in the
 * public DCIM directory, keeping it in the static saveDirectory, then initializes the Facebook
 * Audience Network, Fresco, the Mobile Ads SDK with AppInitCallback, and OneSignal.
 */
package com.prisanex.christianquotes;

import android.os.Environment;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import java.io.File;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MyApplication extends androidx.multidex.MultiDexApplication {

    public static File saveDirectory;

    @Override
    public final void onCreate() {
        super.onCreate();
        saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getResources().getString(R.string.app_name));
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }
        AudienceNetworkAds.initialize(this);

        Fresco.initialize(this);
        MobileAds.initialize(this, new AppInitCallback());
        OneSignal.initWithContext(this);
        OneSignal.setAppId("00000000-0000-0000-0000-000000000000");
    }
}
