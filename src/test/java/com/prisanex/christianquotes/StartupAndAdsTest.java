/*
 * Tests startup's save folder, the interstitial cadence on the search and category grids, the
 * cached native ad in the message dialog for AdMob and Facebook configurations, the absence of ads
 * when offline or switched off, RetryBackoff's waits for each kind of status code, and two static
 * methods of h0_2. Interstitials are counted through the "Ad showed fullscreen content." log line,
 * and a tap that starts nothing at once means an ad took it. Because ad loads and grids fill in
 * the background, the tests wait with TestHost.waitFor and idle the looper for callbacks.
 */
package com.prisanex.christianquotes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;

import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prisanex.christianquotes.models.AdsModelMain;
import com.prisanex.christianquotes.models.CategoryItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.security.GeneralSecurityException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ads.AdsActivity;
import app.network.RetryBackoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartupAndAdsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.freshStart();
        // loadingCount is static and would otherwise carry over from an earlier test.
        AdsActivity.loadingCount = 0;
    }

    @Test
    public void startUpMakesTheSaveFolderUnderDcim() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The folder is DCIM/<app_name> and already exists once the application has started.
        assertEquals(new File(dcim, RuntimeEnvironment.getApplication().getString(R.string.app_name)),
                MyApplication.saveDirectory);
        assertTrue(MyApplication.saveDirectory.isDirectory());
    }

    /** Opens the search screen for a tag and waits for its grid. */
    private static SearchActivity searchScreen() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("search_tag", "prayer");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The grid fills in the background; a tap needs at least one laid-out child.
        TestHost.waitFor(() -> activity.imagesRecycler.getChildCount() > 0);
        return activity;
    }

    /** Taps the first picture; returns the screen started at once, before any ad answers. */
    private static String tap(Activity activity, RecyclerView grid) {
        // Taps the first laid-out child; the intent is read at once, before any ad callback runs.
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String tap(SearchActivity activity) {
        return tap(activity, activity.imagesRecycler);
    }

    private static int interstitialsShown() {
        // A running total for the whole test, which is why the assertions below step 1, 2, 3.
        return (int) ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("Ad showed fullscreen content.")).count();
    }

    @Test
    public void interstitialOnTheFirstTapNoneOnTheNextThenAgainAtTheInterval() throws Exception {
        Constant.adsModel = SplashTest.configuration(0);
        SearchActivity activity = searchScreen();
        assertTrue(Constant.admobInterstitialAd != null);

        // First tap: the ad is shown, and its dismissal opens the images and loads the next ad.
        assertNull(tap(activity));
        // Lets the ad's shown and dismissed callbacks run; the dismissal starts the viewer.
        ShadowLooper.idleMainLooper();
        assertEquals(1, interstitialsShown());
        assertEquals(FullImagesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Object nextAd = Constant.admobInterstitialAd;
        assertTrue(nextAd != null);

        // The taps up to the interval open the images at once without an ad.
        for (int i = 1; i < Constant.adInterval; i++) {
            assertEquals(FullImagesActivity.class.getName(), tap(activity));
            ShadowLooper.idleMainLooper();
            assertEquals(1, interstitialsShown());
        }
        // No ad was used, so the loaded ad is still the same object.
        assertSame(nextAd, Constant.admobInterstitialAd);

        // The tap that reaches the interval shows the ad again.
        assertNull(tap(activity));
        ShadowLooper.idleMainLooper();
        assertEquals(2, interstitialsShown());
        assertEquals(FullImagesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The category screen's path: the ad first, then the next tap opens the images at once.
        Constant.adCounter = 0;
        // A category passed to the screen in the intent extra categoryItemModel.
        CategoryItemModel prayer = new CategoryItemModel();
        prayer.setId("4");
        prayer.setCategory_name("Prayer");
        ImagesByCategoriesActivity category = Robolectric.buildActivity(ImagesByCategoriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagesByCategoriesActivity.class)
                        .putExtra("categoryItemModel", prayer)).setup().get();
        TestHost.waitFor(() -> category.imagesRecyclerView.getChildCount() > 0);
        assertNull(tap(category, category.imagesRecyclerView));
        ShadowLooper.idleMainLooper();
        assertEquals(3, interstitialsShown());
        assertEquals(FullImagesActivity.class.getName(),
                shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        // Straight after the ad, the next tap opens the viewer at once.
        assertEquals(FullImagesActivity.class.getName(), tap(category, category.imagesRecyclerView));
    }

    /** Opens a screen that caches a native ad, then its message dialog; returns the dialog's ad. */
    private static Object dialogAd(AdsModelMain configuration) throws InterruptedException {
        Constant.adsModel = configuration;
        // PrivacyPolicyActivity is an AdsActivity; opening it makes it cache a native ad for the
        // configured network.
        AdsActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Done when either network's cache fills.
        TestHost.waitFor(() -> Constant.admobAd != null || Constant.fbAd != null);
        activity.showDialog("Success", "Image Saved Successfully");
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout container = dialog.findViewById(R.id.linearAdsBanner);
        // Exactly one ad view is added to the dialog's banner container.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void messageDialogShowsTheCachedNativeAdOfEachNetwork() throws Exception {
        assertTrue(dialogAd(SplashTest.configuration(0)) instanceof NativeAdView);
        // The dialog asked for the next ad; let it arrive before the network changes.
        ShadowLooper.idleMainLooper();
        // AdMob leaves the Facebook cache empty.
        assertNull(Constant.fbAd);
        // Cleared so the wait in dialogAd can only end on a Facebook ad; left set, it would end at
        // once.
        Constant.admobAd = null;
        AdsModelMain facebook = SplashTest.configuration(0);
        facebook.getDataModel().setAdd_status("facebook");
        facebook.getDataModel().setFb_native("1234_5678");
        facebook.getDataModel().setFb_add_banner("1234_9012");
        assertTrue(dialogAd(facebook) instanceof NativeAdLayout);
        // The Facebook path leaves the AdMob cache empty.
        assertNull(Constant.admobAd);

        // Ads on with no network named: the dialog shows, without an ad.
        facebook.getDataModel().setAdd_status(null);
        // The facebook object is still Constant.adsModel, so changing it above changed the live
        // configuration.
        Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().showDialog("Success", "Image Saved Successfully");
        assertEquals(0, ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsBanner)).getChildCount());
    }

    @Test
    public void noAdWhenOfflineOrAdsOffAndTheImagesOpenDirectly() throws Exception {
        AdsModelMain off = SplashTest.configuration(0);
        off.setStatus(false);
        // First with ads off while online, then with ads on while offline; adsModel is set before
        // going offline.
        for (boolean offline : new boolean[]{false, true}) {
            Constant.adsModel = offline ? SplashTest.configuration(0) : off;
            Constant.adCounter = 0;
            if (offline) {
                SplashTest.goOffline();
            }
            SearchActivity activity = searchScreen();
            // Nothing is started when the screen opens, and no banner is added.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(0, ((LinearLayout) activity.findViewById(R.id.linearAdsBanner)).getChildCount());
            assertEquals(FullImagesActivity.class.getName(), tap(activity));
            ShadowLooper.idleMainLooper();
            assertEquals(0, interstitialsShown());
            // Neither an interstitial nor a native ad is cached.
            assertNull(Constant.admobInterstitialAd);
            assertNull(Constant.admobAd);
        }
    }

    @Test
    public void retryBackoffClearsBacksOffExponentiallyOrWaitsADay() {
        RetryBackoff backoff = new RetryBackoff();
        long before = System.currentTimeMillis();
        // The bounds fit 2^failureCount ms plus up to 999 more, widened by the time elapsed: 2 to
        // 1001 for the first failure.
        backoff.handleStatusCode(429);
        assertEquals(1, backoff.failureCount);
        long wait = backoff.nextAttemptTime - before;
        assertTrue(wait >= 2 && wait <= 1001 + System.currentTimeMillis() - before);
        backoff.handleStatusCode(503);
        assertEquals(2, backoff.failureCount);
        wait = backoff.nextAttemptTime - before;
        // Second failure: 4 to 1003.
        assertTrue(wait >= 4 && wait <= 1003 + System.currentTimeMillis() - before);

        // At 40 failures the exponential term is capped: the wait is MAX_BACKOFF_MILLIS with
        // nothing added.
        backoff.failureCount = 40;
        before = System.currentTimeMillis();
        backoff.handleStatusCode(500);
        wait = backoff.nextAttemptTime - before;
        assertTrue(wait >= RetryBackoff.MAX_BACKOFF_MILLIS
                && wait <= RetryBackoff.MAX_BACKOFF_MILLIS + System.currentTimeMillis() - before);

        // Each of these codes clears the failure count, whatever it was.
        for (int cleared : new int[]{200, 204, 401, 404}) {
            backoff.failureCount = 5;
            backoff.handleStatusCode(cleared);
            assertEquals(0, backoff.failureCount);
        }

        before = System.currentTimeMillis();
        // 403 counts one failure (from 0 after the loop) and waits exactly DAY_MILLIS.
        backoff.handleStatusCode(403);
        assertEquals(1, backoff.failureCount);
        wait = backoff.nextAttemptTime - before;
        assertTrue(wait >= RetryBackoff.DAY_MILLIS
                && wait <= RetryBackoff.DAY_MILLIS + System.currentTimeMillis() - before);
    }

    @Test
    public void kemIdentifiersHaveTheirNames() {
        // Codes 2 to 6 have names; the loop below checks that -1, 0, 1 and 7 give UNRECOGNIZED.
        assertEquals("KEM_UNKNOWN", h0_2.kemName(2));
        assertEquals("DHKEM_X25519_HKDF_SHA256", h0_2.kemName(3));
        assertEquals("DHKEM_P256_HKDF_SHA256", h0_2.kemName(4));
        assertEquals("DHKEM_P384_HKDF_SHA384", h0_2.kemName(5));
        assertEquals("DHKEM_P521_HKDF_SHA512", h0_2.kemName(6));
        for (int unknown : new int[]{-1, 0, 1, 7}) {
            assertEquals("UNRECOGNIZED", h0_2.kemName(unknown));
        }
    }

    @Test
    public void signerCheckRefusesAnUnsignedPackage() throws Exception {
        // A minimal zip with no signature entries, written to the cache directory.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "unsigned.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[]{3, 0, 8, 0});
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex\n035\0".getBytes("US-ASCII"));
        }
        try {
            // Must throw GeneralSecurityException with that message; returning normally fails the
            // test.
            h0_2.hasAcceptedSigner(apk);
            fail("an unsigned package was accepted");
        } catch (GeneralSecurityException e) {
            assertEquals("Package is not signed", e.getMessage());
        }
    }
}
