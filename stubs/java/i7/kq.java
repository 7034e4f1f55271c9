package i7;

import android.content.Context;

/**
 * Stand-in for the feature flags of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves. Both flags the app reads are off.
 */
public final class kq {

    /** Request details in the JSON of a request/response pair. */
    public static final aq m7 = new aq(Boolean.FALSE);
    /** Initialisation off the calling thread. */
    public static final aq Y7 = new aq(Boolean.FALSE);

    /** Loads the flags; the defaults are all there are. */
    public static void b(Context context) {
    }
}
