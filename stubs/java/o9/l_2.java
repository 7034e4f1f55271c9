package o9;

import java.util.regex.Pattern;

import i7.h32;

/**
 * Stand-in for the shared utilities object of Firebase Installations
 * (com.google.firebase:firebase-installations, which Firebase messaging brings), under the short name
 * that app.network.RetryBackoff creates on first use; no registry serves it under this name.
 * RetryBackoff computes its waits itself, so nothing else is called.
 */
public final class l_2 {

    /** Read only to load the class; nothing matches against it. */
    public static final Pattern c = Pattern.compile(".*");

    public static l_2 d;

    public final h32 clock;

    public l_2(h32 clock) {
        this.clock = clock;
    }
}
