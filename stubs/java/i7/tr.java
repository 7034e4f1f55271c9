package i7;

/**
 * Stand-in for the initialisation thread flags of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves. Both are off, so
 * initialisation runs on the calling thread.
 */
public final class tr {

    public static final aq a = new aq(Boolean.FALSE);
    public static final aq b = new aq(Boolean.FALSE);
}
