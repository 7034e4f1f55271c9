package com.prisanex.christianquotes;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback for ad SDK initialization. onInitializationComplete is empty, so completion triggers
 * nothing.
 */
public final class AppInitCallback implements OnInitializationCompleteListener {
    public AppInitCallback() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
