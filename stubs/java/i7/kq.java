package i7;

/**
 * Stand-in for the feature flags of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves. The flag the app reads is off.
 */
public final class kq {

    /** Request details in the JSON of a request/response pair. */
    public static final aq m7 = new aq(Boolean.FALSE);
}
