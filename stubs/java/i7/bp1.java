package i7;

/**
 * Stand-in for a resource of Google Mobile Ads (com.google.android.gms:play-services-ads), which no
 * registry serves, that androidx.lifecycle.h0_2.c releases through d().
 */
public interface bp1 {

    void d();
}
