package i7;

/**
 * Stand-in for the mediation adapter creator of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves. There are no adapters.
 */
public final class c00 {
}
