package x5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import e6.x2_2;

import i7.r20;

/**
 * Stand-in for the native ad loader of Google Mobile Ads, which no registry serves. A load hands
 * an empty native ad to the listener its builder was given, through the main looper.
 */
public final class d_2 {

    private final x2_2 loader;

    public d_2(Context context, x2_2 loader) {
        this.loader = loader;
    }

    /** Loads one ad. */
    public void a(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loader.builder.nativeListener != null) {
                    loader.builder.nativeListener.listener.a(new r20());
                }
            }
        });
    }
}
