package e6;

import android.content.Context;

/**
 * Stand-in for the second background initialisation task of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves: it runs as k2_2 does.
 */
public final class l2_2 extends k2_2 {

    public l2_2(o2_2 manager, Context context, c6.b_2 listener) {
        super(manager, context, listener);
    }
}
