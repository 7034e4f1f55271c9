/*
 * Tests the privacy policy screen (version label, a privacy dialog whose WebView loads either the
 * bundled page or a configured link, and the back button), the auto-wallpaper settings screen
 * writing its choices to the "DOGLiveWall" preferences file, and the live wallpaper engine. For
 * the engine, saved JPEGs of different widths are fed in through a SurfaceHolder whose canvases
 * record the width of every bitmap drawn, so each image shown can be identified. The engine is
 * driven through its lifecycle by hand, then by double taps and by advancing the looper clock to
 * reach the change interval.
 */
package com.prisanex.christianquotes;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.prisanex.christianquotes.models.AdsModelMain;
import com.prisanex.christianquotes.models.ImageModel;
import com.prisanex.christianquotes.setwall.AutoLiveWallpaperService;
import com.prisanex.christianquotes.setwall.AutoWallpaperSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PrivacyAndWallpaperTest {

    @Before
    public void setUp() {
        // With no configuration, the first privacy check expects the bundled asset page.
        Constant.adsModel = null;
    }

    private static String privacyDialogUrl(View button) {
        // Each click builds a new dialog from the current Constant.adsModel, which is why one
        // button serves both configurations below.
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The page is the first child of the dialog's custom frame, taken before the dialog is
        // dismissed.
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The shadow keeps the last URL after the dialog is gone.
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void privacyScreenShowsTheVersionTheDialogAndCloses() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("v" + versionName, ((TextView) activity.findViewById(R.id.txtAppVersion)).getText().toString());

        View button = activity.findViewById(R.id.action_privacy);
        assertEquals("file:///android_asset/privacy_policy.html", privacyDialogUrl(button));
        // A configuration with a link shows that page instead.
        AdsModelMain configuration = SplashTest.configuration(0);
        // A configured link replaces the bundled page.
        configuration.getDataModel().setPrivacy_policy_link("http://127.0.0.1:18080/privacy.html");
        Constant.adsModel = configuration;
        assertEquals("http://127.0.0.1:18080/privacy.html", privacyDialogUrl(button));

        // imgBack finishes the screen.
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsScreenWritesTheWallpaperPreferencesFile() {
        AutoWallpaperSettingsActivity activity = Robolectric.buildActivity(AutoWallpaperSettingsActivity.class).setup().get();
        assertEquals("Setting", activity.getSupportActionBar().getTitle().toString());
        AutoWallpaperSettingsActivity.SettingsFragment fragment = (AutoWallpaperSettingsActivity.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.setting_content);
        // Mode 0 is MODE_PRIVATE; the settings are checked in this named file, not in the default
        // preferences.
        SharedPreferences file = activity.getSharedPreferences("DOGLiveWall", 0);

        ListPreference interval = fragment.findPreference("change_interval");
        assertEquals("60", interval.getValue());
        // Does what a user's pick does: the value is stored only if the change listener accepts
        // it.
        if (interval.callChangeListener("15")) {
            interval.setValue("15");
        }
        // The file holds the new value as a string, "15" rather than the default "60".
        assertEquals("15", file.getString("change_interval", null));

        SwitchPreferenceCompat doubleTap = fragment.findPreference("double_tap");
        assertTrue(doubleTap.isChecked());
        // The switch starts checked, so one click turns it off; reading with a default of true
        // proves false was actually written.
        doubleTap.performClick();
        assertFalse(file.getBoolean("double_tap", true));
    }

    /** A surface whose canvas records the size of each picture drawn on it. */
    private static final class RecordingHolder implements SurfaceHolder {
        /**
         * Only the drawBitmap(Bitmap, Matrix, Paint) overload is recorded; drawing through another
         * overload adds nothing here.
         */
        final List<Integer> drawnWidths = new ArrayList<>();

        @Override
        public Canvas lockCanvas() {
            // Each lock returns a new 320x480 canvas, and unlocking posts nothing, so only
            // drawnWidths keeps any trace of a frame.
            return new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                    drawnWidths.add(bitmap.getWidth());
                    super.drawBitmap(bitmap, matrix, paint);
                }
            };
        }

        int lastDrawnWidth() {
            // Throws IndexOutOfBoundsException when nothing has been drawn yet.
            return drawnWidths.get(drawnWidths.size() - 1);
        }

        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Surface getSurface() { return null; }
        /**
         * Matches the canvas size and the size passed to onSurfaceChanged.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 320, 480); }
    }

    private static void doubleTap(AutoLiveWallpaperService.LiveWallpaperEngine engine, long t) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Event times run t, t+50, t+100, t+150; the first down and up share down time t and
            // the second pair uses t+100, making two taps 100 ms apart.
            long downTime = i < 2 ? t : t + 100;
            engine.onTouchEvent(MotionEvent.obtain(downTime, t + 50 * i, actions[i], 100f, 100f, 0));
        }
    }

    @Test
    public void liveWallpaperDrawsTheSavedImagesAndMovesOnDoubleTapAndInterval() throws Exception {
        // Three saved pictures told apart by their widths.
        for (int width : new int[]{30, 50, 70}) {
            // Decoding a JPEG may change pixels but not its size, so width alone tells the three
            // pictures apart.
            ImageIO.write(new BufferedImage(width, 40, BufferedImage.TYPE_INT_RGB), "jpg",
                    new File(MyApplication.saveDirectory, "saved_" + width + ".jpg"));
        }
        List<Integer> order = new ArrayList<>();
        // The expected order is read from the same loader the engine uses, so the test does not
        // assume the file order.
        for (Object image : Constant.loadDownloadedImages()) {
            order.add(ImageIO.read(new File(((ImageModel) image).getImage())).getWidth());
        }
        assertEquals(3, order.size());
        // commit writes synchronously, so the engine created below reads double tap on and a 15
        // interval.
        RuntimeEnvironment.getApplication().getSharedPreferences("DOGLiveWall", 0).edit()
                .putBoolean("double_tap", true).putString("change_interval", "15").commit();

        AutoLiveWallpaperService.LiveWallpaperEngine engine = (AutoLiveWallpaperService.LiveWallpaperEngine)
                Robolectric.setupService(AutoLiveWallpaperService.class).onCreateEngine();
        RecordingHolder holder = new RecordingHolder();
        // Called in the order a wallpaper host uses; the first picture is drawn once the engine
        // becomes visible.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 320, 480);
        engine.onVisibilityChanged(true);
        assertEquals(order.get(0), (Integer) holder.lastDrawnWidth());

        long t = SystemClock.uptimeMillis();
        doubleTap(engine, t);
        // A double tap moves to the second picture.
        assertEquals(order.get(1), (Integer) holder.lastDrawnWidth());

        // Turning the setting off is followed at once: a double tap no longer moves on.
        RuntimeEnvironment.getApplication().getSharedPreferences("DOGLiveWall", 0).edit()
                .putBoolean("double_tap", false).commit();
        // The engine follows the preference change at once, without being recreated.
        assertFalse(engine.doubleTapEnabled);
        int drawn = holder.drawnWidths.size();
        // Started 1000 ms later so these taps cannot pair with the earlier ones; no frame is
        // drawn.
        doubleTap(engine, t + 1000);
        assertEquals(drawn, holder.drawnWidths.size());
        assertEquals(order.get(1), (Integer) holder.lastDrawnWidth());

        // With interval "15", 14 minutes changes nothing and the fifteenth minute moves to the
        // third picture.
        ShadowLooper.idleMainLooper(14, TimeUnit.MINUTES);
        assertEquals(order.get(1), (Integer) holder.lastDrawnWidth());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(order.get(2), (Integer) holder.lastDrawnWidth());
    }
}
