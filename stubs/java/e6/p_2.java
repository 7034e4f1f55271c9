package e6;

import i7.aq;

/**
 * Stand-in for the feature flag store of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves: every flag reads as its
 * default.
 */
public final class p_2 {

    public static final p_2 d = new p_2();

    public final Flags c = new Flags();

    public static final class Flags {

        public Object a(aq flag) {
            return flag.g();
        }
    }
}
