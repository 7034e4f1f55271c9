/*
 * Resets shared state for Robolectric tests: freshStart starts the API server, clears ApiClient's
 * cached fields by reflection and resets Constant's ad fields, and waitFor idles the paused main
 * looper until posted callbacks have delivered a result.
 */
package com.prisanex.christianquotes;

import android.os.Looper;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import api.ApiClient;
import apiserver.ApiServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the API server stand-in on the port API_BASE_URL names (pom), and a wait that runs
 * the main looper until the app's network callbacks have arrived.
 */
public final class TestHost {

    private TestHost() {
    }

    /**
     * The server, and Constant's shared ad state as a new process has it: Constant's statics
     * outlive a test, since the host leaves that class as a device loads it.
     */
    public static void freshStart() throws Exception {
        startServer();
        apiAt(null);
        Constant.adsModel = null;
        Constant.adCounter = 0;
        Constant.adInterval = 10;
        Constant.admobInterstitialAd = null;
        Constant.facebookInterstitialAd = null;
        Constant.admobAd = null;
        Constant.fbAd = null;
    }

    public static void startServer() throws Exception {
        // A second call in the same JVM finds port 18080 taken and gets BindException, which is
        // swallowed so every test may call this first.
        try {
            ApiServer.start(18080);
        } catch (BindException alreadyRunning) {
            // One server serves the whole run.
        }
    }

    /** Points the app's wallpaper API client at baseUrl, or back at the server for null. */
    public static void apiAt(String baseUrl) throws Exception {
        // Both fields are static, hence the null target in set; instance is cleared whether
        // baseUrl is null or not.
        Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // For null the field stays null and the choice of server is left to ApiClient; otherwise a
        // Gson-converting Retrofit on baseUrl takes its place.
        retrofit.set(null, baseUrl == null ? null : new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build());
    }

    /**
     * Polls every 20 ms for up to 15 s, idling the main looper first each round so posted
     * callbacks run; a condition still false past the deadline throws AssertionError.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
