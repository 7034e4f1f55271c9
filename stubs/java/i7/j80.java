package i7;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the background executors of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves.
 */
public final class j80 {

    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
