/*
 * Declares only destroy, which every ad here leaves empty.
 */
package com.facebook.ads;

/**
 * Stand-in for an ad of Facebook Audience Network (com.facebook.android:audience-network-sdk),
 * which no registry serves.
 */
public interface Ad {

    void destroy();
}
