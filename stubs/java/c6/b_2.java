package c6;

/**
 * Stand-in for the initialisation listener of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves.
 */
public interface b_2 {

    /** Initialisation has completed. */
    void a();
}
