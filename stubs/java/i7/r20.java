package i7;

/**
 * Stand-in for a loaded native ad of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves: an ad with no assets, so every getter gives null and the layout keeps
 * its own text.
 */
public final class r20 extends l6.b_2 {

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public q20 f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public Double i() {
        return null;
    }

    @Override
    public String j() {
        return null;
    }
}
