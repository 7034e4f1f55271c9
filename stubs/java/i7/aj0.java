package i7;

/**
 * Stand-in for a class of Google Mobile Ads (com.google.android.gms:play-services-ads), which no
 * registry serves, of which androidx.lifecycle.h0_2 keeps one instance; nothing else is called.
 */
public final class aj0 {

    public aj0(int i) {
    }
}
