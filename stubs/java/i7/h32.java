package i7;

/**
 * Stand-in for the shared time source that app.network.RetryBackoff creates on first use; the
 * library behind it is not served. RetryBackoff reads the time itself, so nothing else is called.
 */
public final class h32 {

    public static h32 k;
}
