package i7;

/**
 * Stand-in for the system clock of Firebase Installations (com.google.firebase:firebase-installations,
 * which Firebase messaging brings), under the short name that app.network.RetryBackoff creates on
 * first use; no registry serves it under this name. RetryBackoff reads the time itself, so nothing
 * else is called.
 */
public final class h32 {

    public static h32 k;
}
