/*
 * Forwards double taps from a GestureDetector to the wallpaper engine, which acts only when its
 * doubleTapEnabled flag is set.
 */
package com.prisanex.christianquotes.setwall;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    public final AutoLiveWallpaperService.LiveWallpaperEngine engine;

    public DoubleTapListener(AutoLiveWallpaperService.LiveWallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        if (engine.doubleTapEnabled)
            engine.handleDoubleTap();
        // The tap is reported as consumed even when the flag is off.
        return true;
    }
}
