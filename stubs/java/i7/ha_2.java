package i7;

/**
 * Stand-in for a labelled marker of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves; androidx.lifecycle.h0_2 keeps two, told apart by identity.
 */
public final class ha_2 {

    public ha_2(int a, String b) {
    }
}
