package com.prisanex.christianquotes;

import android.content.Context;
import android.os.Environment;
import android.os.RemoteException;

import androidx.lifecycle.h0_2;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.onesignal.h3_2;

import e6.k2_2;
import e6.l2_2;
import e6.n2_2;
import e6.o2_2;
import e6.p_2;

import i7.c00;
import i7.h32;
import i7.j80;
import i7.kq;
import i7.p80;
import i7.tr;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Sets up the save folder, the image library, the ad SDKs and push messaging when the process
 * starts.
 */
public class MyApplication extends androidx.multidex.MultiDexApplication {

    public static File saveDirectory;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The folder name comes from app_name under the public DCIM directory. The mkdirs result
        // is ignored, so any failure surfaces only when saving.
        saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getResources().getString(R.string.app_name));
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }
        AudienceNetworkAds.initialize(this);

        Fresco.initialize(this);
        AppInitCallback listener = new AppInitCallback();
        o2_2 adsManager = o2_2.b();
        // Later callers are only queued while initialization runs. Once it has finished,
        // adsManager.a() runs instead.
        boolean startInitialization = false;
        synchronized (adsManager.a) {
            if (adsManager.c) {
                adsManager.b.add(listener);
            } else if (adsManager.d) {
                adsManager.a();
            } else {
                adsManager.c = true;
                adsManager.b.add(listener);
                startInitialization = true;
            }
        }
        // The first caller starts the ads SDK initialization, outside the listener lock
        if (startInitialization) {
            synchronized (adsManager.e) {
                try {
                    adsManager.e(this);
                    adsManager.f.V2(new n2_2(adsManager));
                    adsManager.f.c1(new c00());
                } catch (RemoteException e2) {
                    p80.h("MobileAdsSettingManager initialization failed", e2);
                }
                kq.b(this);
                // Initialization moves to a background executor only when both flags are true.
                // Otherwise it runs on this thread.
                if (((Boolean) tr.a.g()).booleanValue() && ((Boolean) p_2.d.c.a(kq.Y7)).booleanValue()) {
                    p80.b("Initializing on bg thread");
                    j80.a.execute(new k2_2(adsManager, this, listener));
                } else if (((Boolean) tr.b.g()).booleanValue() && ((Boolean) p_2.d.c.a(kq.Y7)).booleanValue()) {
                    j80.b.execute(new l2_2(adsManager, this, listener));
                } else {
                    p80.b("Initializing on calling thread");
                    adsManager.d(this);
                }
            }
        }
        h3_2.y(this);
        h3_2.O("00000000-0000-0000-0000-000000000000");
    }
}
