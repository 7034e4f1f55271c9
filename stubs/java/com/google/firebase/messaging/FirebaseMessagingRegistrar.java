package com.google.firebase.messaging;

/**
 * Stand-in for the component registrar of Firebase messaging
 * (com.google.firebase:firebase-messaging), reached under the name the app calls. Push is not
 * rebuilt: the messaging component it makes is a plain object.
 */
public final class FirebaseMessagingRegistrar {

    /** Makes the messaging component from the container. */
    public static Object _lambda$getComponents$0$FirebaseMessagingRegistrar(e9.y_2 container) {
        return new Object();
    }
}
