/*
 * Runs a live wallpaper whose engine draws the images from Constant.loadDownloadedImages one at a
 * time. The engine keeps its settings in fields, refreshed whenever the preferences change. A
 * main-looper Handler posts the next-image Runnable, and every draw first removes any pending
 * post, so at most one is queued. Surface and visibility callbacks decide what happens: a null
 * surface skips the drawing, and only a visible engine schedules the next image.
 */
package com.prisanex.christianquotes.setwall;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.models.ImageModel;

import java.util.ArrayList;

/**
 * Live wallpaper that shows the saved images one after another. Its settings live in the
 * "DOGLiveWall" preferences file that AutoWallpaperSettingsActivity writes.
 */
public class AutoLiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // Each call makes a new engine with its own index, handler and listener registration.
        return new LiveWallpaperEngine();
    }

    /**
     * Draws the current image scaled to fill the surface and moves to the next one every
     * "change_interval" minutes, or at once on a double tap when "double_tap" is on.
     */
    public class LiveWallpaperEngine extends Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Kept current from "double_tap" by readSettings; it defaults to true.
         */
        public boolean doubleTapEnabled;

        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Timed changes reuse handleDoubleTap, so a tick and a tap advance the same way. It must
         * stay one object for removeCallbacks to find it.
         */
        private final Runnable nextImage = this::handleDoubleTap;
        private final SharedPreferences preferences =
                getSharedPreferences("DOGLiveWall", MODE_PRIVATE);
        private GestureDetector gestureDetector;
        private SurfaceHolder surfaceHolder;
        private long intervalMillis;
        private boolean visible;
        /**
         * Only ever increased; draw reduces it modulo the list size, so it stays valid when images
         * are added or removed.
         */
        private int index;

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            // Without this the engine gets no onTouchEvent calls, and double taps never reach the
            // detector.
            setTouchEventsEnabled(true);
            gestureDetector = new GestureDetector(AutoLiveWallpaperService.this, new DoubleTapListener(this));
            // Read before the listener is registered, so the fields hold values before any change
            // notice arrives.
            readSettings();
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onDestroy() {
            // Drops the pending tick first, so no draw runs after the engine is gone.
            handler.removeCallbacks(nextImage);
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceHolder = holder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            surfaceHolder = holder;
            // Redraws at once so the image is fitted again to the new width and height.
            draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Cleared together with the holder, so a later draw neither locks a canvas nor
            // schedules again.
            visible = false;
            handler.removeCallbacks(nextImage);
            surfaceHolder = null;
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                draw();
            } else {
                // While hidden no ticks run and index stays put; becoming visible draws the same
                // image and restarts the full interval.
                handler.removeCallbacks(nextImage);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // The detector reports double taps to DoubleTapListener, which holds this engine.
            gestureDetector.onTouchEvent(event);
            super.onTouchEvent(event);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Any key change reloads both settings. When visible, it redraws the current image and
            // restarts the interval with the new length.
            readSettings();
            if (visible)
                draw();
        }

        /** Moves to the next saved image now; the interval then starts again. */
        public void handleDoubleTap() {
            // No wrap here; draw takes index modulo the list size, so index 7 with 3 images shows
            // image 1.
            index++;
            draw();
        }

        /** The interval is stored as a string of minutes by the ListPreference. */
        private void readSettings() {
            doubleTapEnabled = preferences.getBoolean("double_tap", true);
            // "15" becomes 15 * 60000 = 900000 ms, and the default "60" gives 3600000 ms; a value
            // that is not a number throws NumberFormatException.
            intervalMillis = Long.parseLong(preferences.getString("change_interval", "60")) * 60000L;
        }

        /**
         * Draws image number index (wrapping round the list) centred and cropped to the surface,
         * then schedules the next one while visible.
         */
        private void draw() {
            handler.removeCallbacks(nextImage);
            // The list is reloaded on every draw, so newly saved or deleted images show up at the
            // next change.
            ArrayList<ImageModel> images = Constant.loadDownloadedImages();
            if (surfaceHolder != null && !images.isEmpty()) {
                // decodeFile returns null for a missing or unreadable file; the canvas is then
                // posted with nothing drawn.
                Bitmap bitmap = BitmapFactory.decodeFile(images.get(index % images.size()).getImage());
                Canvas canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    if (bitmap != null) {
                        // The larger ratio fills both sides and crops the overflow. A 1000x1000
                        // image on a 1080x1920 canvas gets scale 1.92, becomes 1920x1920, and is
                        // shifted x by -420 and y by 0.
                        float scale = Math.max((float) canvas.getWidth() / bitmap.getWidth(),
                                (float) canvas.getHeight() / bitmap.getHeight());
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        matrix.postTranslate((canvas.getWidth() - bitmap.getWidth() * scale) / 2f,
                                (canvas.getHeight() - bitmap.getHeight() * scale) / 2f);
                        canvas.drawBitmap(bitmap, matrix, null);
                        // Recycled right after drawing, since every draw decodes a fresh bitmap.
                        bitmap.recycle();
                    }
                    // Posted even when decoding failed, because every locked canvas must be
                    // unlocked.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // Also reached when the surface is gone or the list is empty, so a visible engine
            // keeps checking again each interval.
            if (visible)
                handler.postDelayed(nextImage, intervalMillis);
        }
    }
}
