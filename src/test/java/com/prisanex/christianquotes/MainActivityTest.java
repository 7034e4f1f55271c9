/*
 * Robolectric tests drive MainActivity end to end: the six-page pager and its tab bar, the
 * navigation drawer kept in step with the current page, back-button handling, a grid tap that
 * shows an interstitial before opening the image viewer, the saved tab's permission flow, and the
 * first-run privacy dialog followed later by the rate prompt. Much of what is checked is posted
 * work, so the main looper has to be idled (or the drawer settled) before each assertion that
 * follows a click, page change or dialog button. The helpers read dialog titles, the next started
 * screen and tab-bar model titles so the tests can compare them with the string resources.
 */
package com.prisanex.christianquotes;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.prisanex.christianquotes.models.ImageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.PermissionList;
import app.images.LatestImagesFragment;
import app.images.SavedImagesFragment;
import devlight.io.library.ntb.NavigationTabBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.freshStart();
    }

    /**
     * Looks the title up by the AlertDialog id, so it only works on AlertDialogs; a custom dialog
     * without that view gives a NullPointerException here.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    /** Lets the drawer's slide end: the host draws no frames, so the drawer's computeScroll runs here. */
    private static void settle(DrawerLayout drawer) {
        // Idling one second lets the slide's time pass, computeScroll then finishes the slide by
        // hand, and the second idle runs whatever the finished slide posted; the order matters,
        // since computeScroll before the time passes would leave the drawer mid-slide.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private static String nextActivity(Activity activity) {
        // getNextStartedActivity also consumes the intent, so a second call sees the screen
        // started after it, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, so callers can use assertNull as well as compare class
        // names.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String modelTitle(NavigationTabBar.Model model) throws Exception {
        // Reads the declared title field directly; setAccessible lets the read through whatever
        // access the field has.
        Field title = NavigationTabBar.Model.class.getDeclaredField("title");
        title.setAccessible(true);
        return (String) title.get(model);
    }

    @Test
    public void sixTabsStartOnTheSecondAndTheDrawerFollowsAndSelects() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = activity.getResources().getStringArray(R.array.tab_titles);
        // Page order is fixed: categories, latest, random, recent, favorite, saved at positions 0
        // to 5, and the adapter hands back the same fragment objects it keeps in its fields.
        assertEquals(6, activity.pagerAdapter.getCount());
        assertSame(activity.pagerAdapter, activity.viewPager.getAdapter());
        assertSame(activity.pagerAdapter.categoriesFragment, activity.pagerAdapter.getItem(0));
        assertSame(activity.pagerAdapter.latestFragment, activity.pagerAdapter.getItem(1));
        assertSame(activity.pagerAdapter.randomFragment, activity.pagerAdapter.getItem(2));
        assertSame(activity.pagerAdapter.recentFragment, activity.pagerAdapter.getItem(3));
        assertSame(activity.pagerAdapter.favoriteFragment, activity.pagerAdapter.getItem(4));
        assertSame(activity.pagerAdapter.savedFragment, activity.pagerAdapter.getItem(5));
        List<NavigationTabBar.Model> models = activity.tabBar.getModels();
        assertEquals(6, models.size());
        for (int i = 0; i < 6; i++) {
            // Each tab's title comes from the same R.array.tab_titles entry, in the same order as
            // the pages.
            assertEquals(titles[i], modelTitle(models.get(i)));
        }
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The screen opens on page 1, not 0, with drawer item 1 checked and the action bar showing
        // titles[1].
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(menu.getItem(1).isChecked());
        assertEquals(titles[1], activity.getSupportActionBar().getTitle().toString());

        activity.viewPager.setCurrentItem(3);
        // The page-change callback that checks the drawer item and sets the title runs only once
        // the looper is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(menu.getItem(3).isChecked());
        assertEquals(titles[3], activity.getSupportActionBar().getTitle().toString());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation so it is open at once; the menu action must then close it with
        // a slide, which is why settle follows.
        drawer.openDrawer(GravityCompat.START, false);
        // performIdentifierAction returns true when the menu handled the item; the favorites entry
        // moves the pager to page 4.
        assertTrue(menu.performIdentifierAction(R.id.nav_favorites, 0));
        settle(drawer);
        assertEquals(4, activity.viewPager.getCurrentItem());
        assertTrue(menu.getItem(4).isChecked());
        assertEquals(titles[4], activity.getSupportActionBar().getTitle().toString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The privacy entry starts PrivacyPolicyActivity rather than changing page.
        menu.performIdentifierAction(R.id.action_privacy, 0);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void backClosesTheOpenDrawerElseAsksToExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Kept so the test can prove that the first back press, made with the drawer open, shows
        // no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(before, ShadowDialog.getLatestDialog());

        // With the drawer closed, back shows the custom exit dialog, whose title sits in
        // txtTileDialog rather than the AlertDialog title.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) exit.findViewById(R.id.txtTileDialog)).getText().toString());
        // The negative button only dismisses; the activity keeps running.
        exit.findViewById(R.id.btnNegative).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each back press builds a new dialog instead of reshowing the old one.
        assertNotSame(exit, again);
        // The positive button dismisses and finishes the activity.
        again.findViewById(R.id.btnPositive).performClick();
        assertFalse(again.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridTapShowsTheInterstitialThenOpensTheImageAndCountsTaps() throws Exception {
        // An AdMob configuration with an interval of 2 taps, set before the activity starts so its
        // grid sees it.
        Constant.adsModel = SplashTest.configuration(0);
        Constant.adInterval = 2;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LatestImagesFragment latest = activity.pagerAdapter.latestFragment;
        // Waits for the interstitial to load and for position 1 of the grid to have a laid-out
        // holder, both done in the background.
        TestHost.waitFor(() -> Constant.admobInterstitialAd != null && latest.recyclerView.getAdapter() != null
                && latest.recyclerView.findViewHolderForAdapterPosition(1) != null);
        RecyclerView grid = latest.recyclerView;
        ShadowActivity shadow = shadowOf(activity);

        // First tap: nothing is started at once because the interstitial is shown; idling lets its
        // dismissal start the viewer.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadow.peekNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(FullImagesActivity.class.getName(), opened.getComponent().getClassName());
        // The viewer gets the tapped position and the whole list, compared here by size and by the
        // id at the tapped position.
        assertEquals(1, opened.getIntExtra("selectedPosition", -1));
        ArrayList<ImageModel> list = (ArrayList<ImageModel>) opened.getSerializableExtra("imageModelList");
        assertEquals(latest.images.size(), list.size());
        assertEquals(latest.images.get(1).getId(), list.get(1).getId());
        // A new interstitial has been loaded after the first one was used.
        assertNotNull(Constant.admobInterstitialAd);
        FullImagesActivity viewer = Robolectric.buildActivity(FullImagesActivity.class, opened).setup().get();
        // The viewer opens on the position it was given.
        assertEquals(1, viewer.viewPager.getCurrentItem());

        Object reloaded = Constant.admobInterstitialAd;
        // Second tap is inside the interval: the viewer starts at once and the loaded ad stays the
        // same object.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, shadow.getNextStartedActivity().getIntExtra("selectedPosition", -1));
        assertSame(reloaded, Constant.admobInterstitialAd);

        // Third tap shows the ad again before opening; trace with interval 2: taps 1 and 3 show it
        // and tap 2 does not, and adCounter ends at 3, one for each tap.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadow.peekNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadow.getNextStartedActivity().getIntExtra("selectedPosition", -1));
        assertEquals(3, Constant.adCounter);
    }

    @Test
    public void savedTabExplainsARefusedPermissionAndListsSavedImagesOnceGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are refused before the activity starts, so the saved tab meets the refusal.
        shadowOf(app).denyPermissions(PermissionList.permissions);
        new File(MyApplication.saveDirectory, "a1.jpg").createNewFile();
        new File(MyApplication.saveDirectory, "b2.jpg").createNewFile();
        // The text file checks filtering: only the two jpg files are expected in the list at the
        // end.
        new File(MyApplication.saveDirectory, "notes.txt").createNewFile();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        SavedImagesFragment saved = activity.pagerAdapter.savedFragment;

        // Moving to page 5 makes the saved tab ask for permission; Robolectric records the request
        // both as the last requested permission and as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        activity.viewPager.setCurrentItem(5);
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Answers with a zero-filled results array of matching length while the application's
        // permissions stay denied; the test then expects the explanation dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Allow permission", title(dialog));
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Setting", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // While permission is refused the grid gets no adapter.
        assertNull(saved.recyclerView.getAdapter());
        // The Setting button opens the application details settings for this package.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());

        shadowOf(app).grantPermissions(PermissionList.permissions);
        // After granting, a pause and resume makes the tab check again and load the folder, which
        // happens in the background.
        controller.pause().resume();
        TestHost.waitFor(() -> saved.recyclerView.getAdapter() != null);
        assertEquals(2, saved.recyclerView.getAdapter().getItemCount());
        assertEquals(2, saved.images.size());
    }

    @Test
    public void privacyPolicyOnTheFirstOnlineRunOnlyThenTheRatePrompt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network infos are kept so they can be put back after going offline.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        SplashTest.goOffline();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Offline, no dialog is shown and the first-run flag is not written, so the privacy dialog
        // is still owed on the next online start.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(offline.getSharedPreferences("PREFERENCE", 0).contains("isFirstRun"));

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Privacy Policy", title(privacy));
        // The flag is stored as false as soon as the privacy dialog shows.
        assertFalse(first.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(privacy.isShowing());

        // A later online start skips the privacy dialog and shows the rate prompt instead.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate App", title(rate));
        // The instanceof check comes first because title only works on AlertDialogs; exactly one
        // privacy dialog was ever shown across the three starts.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && "Privacy Policy".equals(title(d))).count());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Rating opens an ACTION_VIEW intent on the store listing for this package.
        Intent store = shadowOf(later).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + later.getPackageName(), store.getDataString());
    }
}
