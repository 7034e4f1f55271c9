/*
 * Its one size holds no width or height.
 */
package com.facebook.ads;

/**
 * Stand-in for the banner size of Facebook Audience Network, which no registry serves. A banner
 * here is an empty view, so a size carries nothing.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
