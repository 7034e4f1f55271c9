/*
 * The returned Object is no messaging instance.
 */
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for the component registrar of Firebase messaging
 * (com.google.firebase:firebase-messaging), whose component factory the library keeps private; the
 * app calls it under its compiled lambda name. Push is not rebuilt: the messaging component it
 * makes is a plain object.
 */
public final class FirebaseMessagingRegistrar {

    /** Makes the messaging component from the container. */
    public static Object _lambda$getComponents$0$FirebaseMessagingRegistrar(ComponentContainer container) {
        return new Object();
    }
}
