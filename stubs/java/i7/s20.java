package i7;

/**
 * Stand-in for the native ad listener wrapper of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves.
 */
public final class s20 {

    public final l6.b_2.c_2 listener;

    public s20(l6.b_2.c_2 listener) {
        this.listener = listener;
    }
}
