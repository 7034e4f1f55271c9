/*
 * Tests the Splash screen: online it fetches the ad configuration into Constant.adsModel and,
 * after a wait covered by idling three seconds, opens MainActivity and finishes; offline it shows
 * the No Network dialog and leaves the configuration null. A configuration already in
 * Constant.adsModel is used offline, so its app version decides between the update dialog and
 * going on. goOffline and configuration are shared with the other test classes.
 */
package com.prisanex.christianquotes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.prisanex.christianquotes.models.AdsModelMain;
import com.prisanex.christianquotes.models.AdsModelSub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        TestHost.freshStart();
    }

    /**
     * Removing both wifi and mobile network info makes the app see no connection; a test that
     * needs the network back must restore them itself.
     */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /**
     * Builds an AdMob configuration with ads on; only the app version varies, and the callers
     * change other fields on the returned object.
     */
    static AdsModelMain configuration(int appVersion) {
        AdsModelSub sub = new AdsModelSub();
        sub.setAdd_status("admob");
        sub.setAdmob_native("ca-app-pub-0/native");
        sub.setAdmob_full_screen("ca-app-pub-0/interstitial");
        sub.setAdmob_add_banner("ca-app-pub-0/banner");
        sub.setApp_version(appVersion);
        sub.setPrivacy_policy_link("");
        AdsModelMain main = new AdsModelMain();
        main.setStatus(true);
        main.setDataModel(sub);
        return main;
    }

    private static String nextActivity(ActivityController<Splash> controller) {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void onlineSplashFetchesTheConfigurationThenOpensMainActivity() throws Exception {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // The fetch runs in the background, so the test waits for its result.
        TestHost.waitFor(() -> Constant.adsModel != null);
        assertEquals("admob", Constant.adsModel.getDataModel().getAdd_status());
        // Three seconds of looper time covers the splash delay before MainActivity is started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextActivity(controller));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void offlineSplashShowsTheNoNetworkDialog() {
        goOffline();
        Robolectric.buildActivity(Splash.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Network", ((TextView) dialog.findViewById(R.id.txtTileDialog)).getText().toString());
        assertNull(Constant.adsModel);
    }

    @Test
    public void updateDialogOnlyForAVersionAboveTheInstalledOne() {
        // Offline with a configuration already set: version 2 is above the installed one, so the
        // update dialog stays up and nothing is started.
        goOffline();
        Constant.adsModel = configuration(2);
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(update);
        assertTrue(update.isShowing());
        assertNull(nextActivity(controller));

        // Version 0 is not above it, so the splash goes on to MainActivity.
        Constant.adsModel = configuration(0);
        ActivityController<Splash> second = Robolectric.buildActivity(Splash.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextActivity(second));
    }
}
