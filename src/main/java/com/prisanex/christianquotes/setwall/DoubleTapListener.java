package com.prisanex.christianquotes.setwall;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    public final AutoLiveWallpaperService.LiveWallpaperEngine service;

    public DoubleTapListener(AutoLiveWallpaperService.LiveWallpaperEngine service) {
        this.service = service;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        if (service.doubleTapEnabled)
            service.handleDoubleTap();
        // Returns true even when double tap is disabled, so the gesture is always consumed.
        return true;
    }
}
