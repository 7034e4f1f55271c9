package com.prisanex.christianquotes;

import android.content.Context;
import android.os.Environment;
import android.os.RemoteException;

import androidx.lifecycle.h0_2;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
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

import s4.y_2;

import u4.g_2;
import u4.j_2;

/**
 * Sets up the save folder, the image library, the ad SDKs and push messaging when the process
 * starts.
 */
public class MyApplication extends h1.b_2 {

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

        d5.b_2.b();
        // A repeated initialization only logs a warning and then continues.
        if (d4.b_2.b) {
            y_2.t(d4.b_2.class, "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            d4.b_2.b = true;
        }
        h0_2.x = true;
        boolean nativeLoaderSet = false;
        synchronized (f5.a_2.class) {
            if (f5.a_2.a != null) {
                nativeLoaderSet = true;
            }
        }
        // If NativeCodeInitializer.init can't be invoked reflectively, a fallback loader is
        // installed instead.
        if (!nativeLoaderSet) {
            d5.b_2.b();
            try {
                NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                f5.a_2.a(new h32());
            } finally {
                d5.b_2.b();
            }
        }
        Context applicationContext = getApplicationContext();
        synchronized (j_2.class) {
            d5.b_2.b();
            g_2 pipelineConfig = new g_2(new g_2.b_2(applicationContext));
            synchronized (j_2.class) {
                // Any existing pipeline factory is replaced after the warning.
                if (j_2.t != null) {
                    y_2.t(j_2.class, "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
                }
                j_2.t = new j_2(pipelineConfig);
            }
            d5.b_2.b();
        }
        d5.b_2.b();
        d4.e_2 config3 = new d4.e_2(applicationContext);
        SimpleDraweeView.r = config3;
        d4.b_2.a = config3;
        d5.b_2.b();
        d5.b_2.b();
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
