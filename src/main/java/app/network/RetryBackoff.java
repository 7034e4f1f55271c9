package app.network;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

/** Tracks backoff between retried requests based on response status codes. */
public final class RetryBackoff {

  /**
   * Wait used for status codes that are neither cleared nor backed off exponentially.
   */
  public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24);

  public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

  public int failureCount;

  public long nextAttemptTime;

  public final Utils utils;

  /** Uses the shared time source, creating it on first use. */
  public RetryBackoff() {
    // The shared utilities and their clock are created on first use and reused by every instance.
    utils = Utils.getInstance();
  }

  /** Handles a status code from a retried HTTP response. */
  public synchronized void handleStatusCode(int statusCode) {
    // 2xx, 401 and 404 reset the count. 429 and 5xx back off exponentially. Any other code waits a
    // full day.
    boolean clearsBackoff =
        (statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404;
    boolean exponentialBackoff =
        statusCode == 429 || (statusCode >= 500 && statusCode < 600);
    if (clearsBackoff) {
      clear();
    } else {
      failureCount++;
      // With failureCount 3 the wait is 8 ms plus 0 to 999 ms of jitter. The 1,800,000 ms cap is
      // reached only at 21 failures.
      long millisUntilNext;
      synchronized (this) {
        // 2^failures plus up to a second of jitter, capped at the maximum backoff
        millisUntilNext = exponentialBackoff
            ? (long) Math.min(
                Math.pow(2.0, failureCount) + (long) (Math.random() * 1000.0), MAX_BACKOFF_MILLIS)
            : DAY_MILLIS;
      }
      nextAttemptTime = System.currentTimeMillis() + millisUntilNext;
    }
  }

  private synchronized void clear() {
    failureCount = 0;
  }
}
