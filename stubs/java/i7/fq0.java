package i7;

/**
 * Stand-in for an interface of Google Mobile Ads (com.google.android.gms:play-services-ads), which
 * no registry serves, that androidx.lifecycle.h0_2 implements: maps a value to a result.
 */
public interface fq0 {

    Object c_4(Object obj);
}
