package i7;

/**
 * Stand-in for the exception of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves, that androidx.lifecycle.f0_2.g throws for a package with no signature.
 */
public final class n6_2 extends Exception {

    public n6_2(String message) {
        super(message);
    }
}
