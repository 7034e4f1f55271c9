package i7;

/**
 * Stand-in for an interface of Google Mobile Ads (com.google.android.gms:play-services-ads), which
 * no registry serves, that androidx.lifecycle.h0_2 implements: gives a new value.
 */
public interface kz {

    Object h();
}
