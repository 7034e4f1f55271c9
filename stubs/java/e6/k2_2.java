package e6;

import android.content.Context;

/**
 * Stand-in for the background initialisation task of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves.
 */
public class k2_2 implements Runnable {

    private final o2_2 manager;
    private final Context context;

    public k2_2(o2_2 manager, Context context, c6.b_2 listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
