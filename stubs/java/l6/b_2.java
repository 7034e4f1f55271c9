package l6;

/**
 * Stand-in for the native ad of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves. Each getter gives null when the ad has no such asset.
 */
public abstract class b_2 {

    /** Destroys the ad. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body text. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Icon. */
    public abstract i7.q20 f();

    /** Price. */
    public abstract String g();

    /** Star rating. */
    public abstract Double i();

    /** Store. */
    public abstract String j();

    /** Told of each native ad that loads. */
    public interface c_2 {
        void a(i7.r20 nativeAd);
    }
}
