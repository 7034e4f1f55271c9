package i7;

/**
 * Stand-in for a feature flag of Google Mobile Ads (com.google.android.gms:play-services-ads),
 * which no registry serves: it reads as its default value.
 */
public final class aq {

    private final Object defaultValue;

    public aq(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's value. */
    public Object g() {
        return defaultValue;
    }
}
