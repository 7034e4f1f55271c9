package e9;

/**
 * Stand-in for the component factory of Firebase components (com.google.firebase), under the name
 * androidx.lifecycle.h0_2 implements it by.
 */
public interface f_2 {

    Object b(y_2 container);
}
