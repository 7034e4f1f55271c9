/*
 * Drives the app end to end and captures each screen. The single test walks from Splash to
 * MainActivity and waits on conditions by advancing the looper. run advances the clock until a
 * condition holds, save measures, lays out and draws a window into a bitmap, and print walks the
 * view tree. The steps must stay in this order, since each screen starts from the state the
 * previous one left.
 */
package com.prisanex.christianquotes;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import devlight.io.library.ntb.NavigationTabBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for the README's start command (`-Dtest=AppHost`; the name matches none of
 * surefire's test patterns, so `mvn test` leaves it out): starts the API server stand-in, opens the
 * launcher activity on a 1080x1920 phone, lets the clock run as on a device until MainActivity shows
 * its filled tabs, prints each screen's texts and saves its picture under target/screens/ (native
 * graphics: it runs in a JVM of its own, so its sandbox is the only one there).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * Matches the qualifiers: 360dp x 3 (xxhdpi) = 1080 and 640dp x 3 = 1920.
     */
    private static final int WIDTH = 1080, HEIGHT = 1920;

    @Test
    public void start() throws Exception {
        // Runs before any activity is built, so requests made during setup can reach it.
        TestHost.startServer();
        // Set before the first activity is built, so its resources resolve for this screen size
        // and density.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it finds; the loop ends once
        // Splash has started its next activity.
        run(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        show(splash, "1-splash");

        // Built from the intent Splash started, so MainActivity gets the same extras it would get
        // on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        MainActivity.MainPagerAdapter tabs = main.pagerAdapter;
        // Waits until both lists have an adapter with at least one item; a missing list or adapter
        // counts as not filled.
        run(() -> filled(tabs.categoriesFragment.categoriesRecycler) && filled(tabs.latestFragment.recyclerView));
        // A second more for the pictures the lists load.
        long loaded = System.currentTimeMillis() + 1000;
        // System.currentTimeMillis is real time, so this waits about a real second while the
        // looper keeps stepping.
        run(() -> System.currentTimeMillis() > loaded);
        show(main, "2-main");

        // May be null, or a dialog that has already closed, hence both checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top of " + main.getClass().getSimpleName() + ":");
            // AT_MOST lets the dialog wrap its content instead of stretching to the full
            // 1080x1920.
            save(dialog.getWindow().getDecorView(), "3-main-dialog", View.MeasureSpec.AT_MOST);
            if (dialog instanceof AlertDialog) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                run(() -> !dialog.isShowing());
                System.out.println("Dialog dismissed");
            }
        }
        // The first tab, the categories from the server, as a tap on the tab bar shows it.
        main.tabBar.setModelIndex(0);
        long shown = System.currentTimeMillis() + 1000;
        run(() -> System.currentTimeMillis() > shown);
        show(main, "4-main-categories");
    }

    /** Runs the main looper in 20 ms steps of the clock, each after 20 ms of real waiting. */
    private static void run(BooleanSupplier until) throws InterruptedException {
        TestHost.waitFor(() -> {
            // Moves the paused clock 20 ms forward and runs whatever falls due, so posted delays
            // and animations progress.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return until.getAsBoolean();
        });
    }

    private static boolean filled(RecyclerView list) {
        // A null list, no adapter or zero items all count as not filled.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    private static void show(Activity activity, String name) throws IOException {
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        // EXACTLY makes the activity window fill the whole phone size.
        save(activity.getWindow().getDecorView(), name, View.MeasureSpec.EXACTLY);
    }

    /**
     * Lays the window out at phone size, draws it, prints the texts that show and saves the picture,
     * drawn at the clock's time as a device's frame is (Robolectric draws no frames, so the window's
     * frame time would stay 0 and animations be drawn at their start).
     */
    private static void save(View window, String name, int mode) throws IOException {
        // mAttachInfo is null until the view is attached, and then there is no drawing time to
        // set.
        Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
        if (attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
        // Measured and laid out by hand, since no frame pass runs. Under AT_MOST the bitmap takes
        // the measured size, which can be smaller than 1080x1920.
        window.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, mode), View.MeasureSpec.makeMeasureSpec(HEIGHT, mode));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // Four bytes per pixel: a full window takes 1080 x 1920 x 4 = 8294400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        print(window);
        File file = new File("target/screens", name + ".png");
        // Creates target/screens on first use and does nothing once it exists.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }

    private static void print(View view) {
        // Skips hidden views and views fully off screen, together with all their children, so only
        // what shows is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        // Its tab titles are not child TextViews, so they are read from its models.
        if (view instanceof NavigationTabBar) {
            for (NavigationTabBar.Model model : ((NavigationTabBar) view).getModels()) {
                System.out.println("  tab: " + model.getTitle());
            }
        }
        // Depth-first in child order, so texts print in the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
