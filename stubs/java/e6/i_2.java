package e6;

import android.content.Context;

import i7.c00;

/**
 * Stand-in for the native ad loader setup of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves.
 */
public final class i_2 {

    public i_2(m_2 client, Context context, String adUnitId, c00 adapterCreator) {
    }

    /** The builder for this ad unit. */
    public f0_2 d(Context context, boolean b) {
        return new f0_2();
    }
}
