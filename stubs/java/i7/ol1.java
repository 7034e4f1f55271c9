package i7;

/**
 * Stand-in for an interface of Google Mobile Ads (com.google.android.gms:play-services-ads), which
 * no registry serves, that androidx.lifecycle.h0_2 implements: takes a value.
 */
public interface ol1 {

    void c(Object obj);
}
