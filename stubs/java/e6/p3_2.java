package e6;

/**
 * Stand-in for the ad listener wrapper of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves.
 */
public final class p3_2 {

    public p3_2(x5.c_2 listener) {
    }
}
