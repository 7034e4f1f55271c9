package e6;

/**
 * Stand-in for a built native ad loader of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves; x5.d_2 loads through it.
 */
public final class x2_2 {

    public final y2_2 builder;

    public x2_2(y2_2 builder) {
        this.builder = builder;
    }
}
