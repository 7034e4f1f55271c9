package y9;

/**
 * Stand-in for an interface of Firebase messaging (com.google.firebase:firebase-messaging) that
 * androidx.lifecycle.h0_2 declares; the app calls none of its members.
 */
public interface j_2 {
}
