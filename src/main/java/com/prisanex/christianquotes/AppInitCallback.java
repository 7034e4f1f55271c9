package com.prisanex.christianquotes;

import c6.b_2;

/**
 * Callback for ad SDK initialization. a() is empty, so completion triggers nothing.
 */
public final class AppInitCallback implements b_2 {
    public AppInitCallback() {
    }

    @Override
    public final void a() {
    }
}
