package e9;

/**
 * Stand-in for the component container of Firebase components (com.google.firebase), under the name
 * the app calls it by.
 */
public interface y_2 {
}
