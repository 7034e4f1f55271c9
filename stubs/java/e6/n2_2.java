package e6;

/**
 * Stand-in for the initialisation listener that the Google Mobile Ads
 * (com.google.android.gms:play-services-ads) manager registers; no registry serves it.
 */
public final class n2_2 {

    public n2_2(o2_2 manager) {
    }
}
