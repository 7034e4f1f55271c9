package i7;

import android.util.Log;

/**
 * Stand-in for the logger of Google Mobile Ads (com.google.android.gms:play-services-ads), which
 * no registry serves: writes to the Android log.
 */
public final class p80 {

    private static final String TAG = "Ads";

    /** Debug. */
    public static void b(String message) {
        Log.d(TAG, message);
    }

    /** Error. */
    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Warning. */
    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
