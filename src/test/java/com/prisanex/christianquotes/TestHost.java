package com.prisanex.christianquotes;

import android.os.Looper;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the API server stand-in on the port API_BASE_URL names (pom), and a wait that runs
 * the main looper until the app's network callbacks have arrived.
 */
public final class TestHost {

    private TestHost() {
    }

    public static void startServer() throws Exception {
        try {
            ApiServer.start(18080);
        } catch (BindException alreadyRunning) {
            // One server serves the whole run.
        }
    }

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
