package androidx.fragment.app;

/**
 * Stand-in for the full-screen content callback of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves; the app reaches it under
 * this name. The stand-in interstitial calls t() when shown and o() when dismissed.
 */
public abstract class v_2 {

    /** The ad was clicked. */
    public void n() {
    }

    /** The ad was dismissed. */
    public void o() {
    }

    /** The ad failed to show. */
    public void q() {
    }

    /** An impression was recorded. */
    public void r() {
    }

    /** The ad was shown. */
    public void t() {
    }
}
